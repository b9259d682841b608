/*
 * Shows the message of a ServerResponse through showMessage, using the cart view and activity
 * reached from the CartDeleteTask owner via parent.outer.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopCartView.*;

final class ShopCartUpdateRunnable implements Runnable {
	private CartDeleteTask owner;
	private ServerResponse item;

	ShopCartUpdateRunnable(CartDeleteTask owner, ServerResponse item) {
		super();
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void run() {
		showMessage(owner.parent.outer.adapter.cartView,
				owner.parent.outer.adapter.activity, item.result.message);
	}
}
