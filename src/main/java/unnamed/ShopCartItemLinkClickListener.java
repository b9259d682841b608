package unnamed;

import android.view.View;

/**
 * Bound to one CartLine; opens its url with the adapter's activity.
 */
final class ShopCartItemLinkClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private CartLine cartItem;

	ShopCartItemLinkClickListener(CartAdapter adapter, CartLine cartItem) {
		super();
		this.adapter = adapter;
		this.cartItem = cartItem;
	}

	@Override
	public final void onClick(View v) {
		// 打开商品链接
		ActionLauncher.launch(adapter.activity, cartItem.url,
				null);
	}
}
