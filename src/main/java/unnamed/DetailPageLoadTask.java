package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

/**
 * Refreshes the cart badge of the goods detail page when the page comes back (online mode): asks
 * /weshop/order/WsShopCartListSimple for the cart's line count and shows it, or hides the badge
 * when the cart is empty or the count cannot be had. Unlike CartCountTask it shows no error.
 */
public final class DetailPageLoadTask extends AsyncTask {
	private Context context;
	private Handler handler;
	private TextView countView;

	public DetailPageLoadTask(Context context, Handler handler, TextView countView) {
		this.context = context;
		this.handler = handler;
		this.countView = countView;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			String url = ServerConfig.baseUrl(context, "") + "/weshop/order/WsShopCartListSimple." + ServerConfig.pageExt
					+ "?" + ServerConfig.commonParams(context);
			return new CartListResult(HttpClient.requestText(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		final CartListResult count = (CartListResult) result;
		handler.post(new Runnable() {
			public void run() {
				if (count != null && count.status.success && count.count > 0) {
					countView.setVisibility(View.VISIBLE);
					countView.setText("" + count.count);
				} else {
					countView.setVisibility(View.GONE);
				}
			}
		});
	}
}
