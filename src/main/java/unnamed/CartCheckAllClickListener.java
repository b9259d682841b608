package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopCartView;

import java.util.ArrayList;

/**
 * The cart's check-all box: when every row is checked it unchecks all (total 0), otherwise it
 * checks every row and the total becomes the sum of price times quantity of all lines.
 */
public final class CartCheckAllClickListener implements View.OnClickListener {
	private WeShopCartView cartView;

	public CartCheckAllClickListener(WeShopCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void onClick(View v) {
		boolean check = !WeShopCartView.isAllChecked(cartView);
		ArrayList<CartLine> items = WeShopCartView.getCartItems(cartView);
		double total = 0.0;
		for (int i = 0; i < items.size(); i++) {
			CartLine item = items.get(i);
			item.checked = check;
			cartView.checkStates.put(i, Boolean.valueOf(check));
			// A null price marks a shop header row.
			if (check && item.price != null) {
				total += Double.parseDouble(item.price.amount) * item.num;
			}
		}
		WeShopCartView.setTotal(cartView, Double.valueOf(total));
		WeShopCartView.getTotalText(cartView).setText(DensityUtil.formatPrice(total));
		WeShopCartView.getCheckAllIcon(cartView).setImageResource(
				check ? R.drawable.icon_checked : R.drawable.icon_unchecked);
		if (WeShopCartView.getAdapter() != null) {
			WeShopCartView.getAdapter().notifyDataSetChanged();
		}
	}
}
