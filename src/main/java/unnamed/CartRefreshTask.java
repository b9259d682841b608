/*
 * Rebuilds the cart list from the stored cart result: each shop becomes a header line followed by
 * its item lines, and a new CartAdapter over that flat list is set on the goods list view. If the
 * shop list is null, or the result succeeded with no shops, the empty view is shown and the
 * header, footer and list are hidden instead.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopCartView;

import java.util.ArrayList;

public final class CartRefreshTask implements Runnable {
	private WeShopCartView cartView;

	public CartRefreshTask(WeShopCartView cartView2) {
		cartView = cartView2;
	}

	@Override
	public final void run() {
		// 购物车为空时显示空界面
		if ((WeShopCartView.getCartResult(cartView).status.success && WeShopCartView.getCartResult(cartView).shops
				.size() == 0)
				|| WeShopCartView.getCartResult(cartView).shops == null) {
			cartView.findViewById(R.id.isEmpty).setVisibility(View.VISIBLE);
			cartView.findViewById(R.id.headerLayout).setVisibility(View.GONE);
			cartView.findViewById(R.id.footerLayout).setVisibility(View.GONE);
			cartView.findViewById(R.id.lvGoods).setVisibility(View.GONE);
			return;
		}
		ArrayList<CartShop> cartShops = WeShopCartView.getCartResult(cartView).shops;

		WeShopCartView.setCartItems(cartView, new ArrayList());
		for (int i = 0; i < cartShops.size(); i++) {
			// The header line gets only the shop id, name and store count; CartAdapter treats any
			// line with a null price as a header. For example, two shops with 2 and 1 items give
			// five rows: header, item, item, header, item.
			CartLine header = new CartLine();
			header.shopId = cartShops.get(i).shopId;
			header.shopName = cartShops.get(i).shopName;
			header.storeCount = cartShops.get(i).storeCount;
			WeShopCartView.getCartItems(cartView).add(header);
			for (int j = 0; j < cartShops.get(i).items.size(); j++) {

				WeShopCartView.getCartItems(cartView).add(
						cartShops.get(i).items
								.get(j));
			}
		}
		// Each rebuild resets the total label to 0.00, and the new adapter resets checkStates to
		// false for every row.
		WeShopCartView.getTotalText(cartView).setText("0.00");
		// The adapter is stored and read back through static calls that take no cart view
		// argument.
		WeShopCartView.setCartAdapter(new CartAdapter(cartView, 
				WeShopCartView.getActivity(cartView), WeShopCartView.getCartItems(cartView)));
		WeShopCartView.getGoodsListView(cartView).setAdapter(
			WeShopCartView.getAdapter());

	}
}
