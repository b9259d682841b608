package unnamed;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopCartView;

/**
 * Sends the new quantity for the cartId of the row being edited and passes the status result to
 * the view's handler.
 */
final class UpdateCartNumTask implements Runnable {
	final EnsureNumClickListener parent;

	UpdateCartNumTask(EnsureNumClickListener paramEnsureNumClickListener) {
		this.parent = paramEnsureNumClickListener;
	}

	@Override
	public final void run() {
		try {
			BaseActivity localBaseActivity = this.parent.parent.adapter.activity;
			long cartId = this.parent.parent.adapter.items
					.get(WeShopCartView.getEditingPosition(parent.parent.adapter.cartView)).cartId;
			int num = WeShopCartView.getEditNum(parent.parent.adapter.cartView);
			// Example query: cartid=42&Num=3, followed by the common parameters.
			LoadResult localLoadResult = new LoadResult(HttpClient.request(
					localBaseActivity, ServerConfig.baseUrl(localBaseActivity, "")
							+ "/weshop/order/WsShopCartEditNum."
							+ ServerConfig.pageExt + "?cartid=" + cartId + "&Num=" + num
							+ ServerConfig.commonParams(localBaseActivity),
					0, true, false).getJsonObject("StatusInfo"));
			// The result reaches the UI through the view's handler. If any exception occurs,
			// nothing is posted and the cart is not refreshed.
			WeShopCartView.getHandler(parent.parent.adapter.cartView).post(new CartNumUpdatedRunnable(this, localLoadResult));
			return;
		} catch (Exception localException) {
			localException.printStackTrace();
		}

	}
}
