/*
 * Refreshes the cart when an activity result arrives with request code 60123 and result code
 * 10009; every other pair is ignored.
 */
package unnamed;

import android.content.Intent;

import com.zenvevan.www.client1305663.view.WeShopCartView;

public final class CartResultListener implements ResultHandler {
	private WeShopCartView cartView;

	public CartResultListener(WeShopCartView cartView2) {
		this.cartView = cartView2;
	}

	@Override
	public final void onResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60123
				&& resultCode == 10009) {
			WeShopCartView.refreshCart(cartView);
		}
	}
}
