/*
 * Click handler that passes the order data's action item to ActionLauncher, using the order view's
 * activity as context and null as the third argument.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;

public final class OrderSubmitContactListener implements View.OnClickListener {
	private WeShopOrderSubmitView view;

	public OrderSubmitContactListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopOrderSubmitView.getActivity(view), WeShopOrderSubmitView.getOrderData(view).actionItem, null);
	}
}
