package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopCartView.*;

final class ShopCartUpdateRunnable implements Runnable {
	private CartDeleteTask owner;
	private ResponseParser2 item;

	ShopCartUpdateRunnable(CartDeleteTask owner, ResponseParser2 item) {
		super();
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void run() {
		// Shows the message from the response that CartDeleteTask passed in, through the cart
		// view.
		showMessage(owner.parent.holder.adapter.cartView,
				owner.parent.holder.adapter.activity, item.result.message);
	}
}
