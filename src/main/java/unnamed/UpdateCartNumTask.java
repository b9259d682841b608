/*
 * Sends the edited quantity of the row being edited to the cart edit endpoint and posts the parsed
 * StatusInfo result to the cart view's handler through CartNumUpdatedRunnable.
 */
package unnamed;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopCartView;

final class UpdateCartNumTask implements Runnable {
	final EnsureNumClickListener parent;

	UpdateCartNumTask(EnsureNumClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = this.parent.parent.adapter.activity;
			// The cart id and the number are read when the task runs, from the cart view's state
			// at that moment.
			long cartId = this.parent.parent.adapter.items
					.get(WeShopCartView.getEditingPosition(parent.parent.adapter.cartView)).cartId;
			int num = WeShopCartView.getEditNum(parent.parent.adapter.cartView);
			LoadResult result = new LoadResult(HttpClient.request(
					activity, ServerConfig.baseUrl(activity, "")
							+ "/weshop/order/WsShopCartEditNum."
							+ ServerConfig.pageExt + "?cartid=" + cartId + "&Num=" + num
							+ ServerConfig.commonParams(activity),
					0, true, false).getJsonObject("StatusInfo"));
			WeShopCartView.getHandler(parent.parent.adapter.cartView).post(new CartNumUpdatedRunnable(this, result));
			return;
		} catch (Exception e) {
			// A failure in the request or the parsing is only printed, and nothing is posted to
			// the handler.
			e.printStackTrace();
		}

	}
}
