/*
 * Handles the order-submit button: if the order data has a delivery address, it shows the progress
 * dialog and runs OrderSubmitTask on a new thread. Otherwise it shows a message dialog asking for
 * an address.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView view;

	public OrderSubmitClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopOrderSubmitView.getOrderData(view).address != null) {
			WeShopOrderSubmitView.getProgressDialog(view).show();
			// The request runs off the UI thread, and OrderSubmitTask dismisses the dialog shown
			// above.
			new Thread(new OrderSubmitTask(this)).start();
		} else {
			WeShopOrderSubmitView.showMessageDialog(view, WeShopOrderSubmitView.getActivity(view), "请填写收货地址！");
		}
	}
}
