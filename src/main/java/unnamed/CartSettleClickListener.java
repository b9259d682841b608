package unnamed;

import android.view.View;
import android.widget.Toast;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopCartView;

import java.util.ArrayList;

/**
 * The cart's checkout button: opens the checkout of the checked cart lines (ActionItem type
 * 200008, actionParam "CartIDs=3,5") for request 60123, so the cart reloads after an order.
 */
public final class CartSettleClickListener implements View.OnClickListener {
	private WeShopCartView cartView;

	public CartSettleClickListener(WeShopCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void onClick(View v) {
		StringBuilder ids = new StringBuilder();
		ArrayList<CartLine> items = WeShopCartView.getCartItems(cartView);
		for (int i = 0; i < items.size(); i++) {
			CartLine item = items.get(i);
			if (item.checked && item.price != null) {
				if (ids.length() > 0) {
					ids.append(",");
				}
				ids.append(item.cartId);
			}
		}
		if (ids.length() == 0) {
			Toast.makeText(WeShopCartView.getActivity(cartView), R.string.selectgoods, Toast.LENGTH_SHORT).show();
			return;
		}
		ActionItem item = new ActionItem();
		item.type = 200008;
		item.keepHistory = true;
		item.actionParam = "CartIDs=" + ids;
		new OrderCartLoadTask(WeShopCartView.getActivity(cartView), item, 2, null, null, null).execute();
	}
}
