/*
 * Stores each new quantity from the range control on the cart view and shows a toast when it
 * exceeds the editing row's stock.
 */
package unnamed;

import android.widget.Toast;

import com.zenvevan.www.client1305663.view.WeShopCartView;

final class StockChangeListener implements OnChangeListener {
	private NumEditClickListener parent;

	StockChangeListener(NumEditClickListener numEditClickListener) {
		this.parent = numEditClickListener;
	}

	@Override
	public final void onChange(int num) {
		// The number is stored even when it is too high; EnsureNumClickListener refuses it on
		// confirm.
		WeShopCartView.setEditNum(parent.adapter.cartView, num);
		if (num > parent.adapter.items
				.get(WeShopCartView.getEditingPosition(parent.adapter.cartView)).storeCount) {// 库存不足
			Toast.makeText(parent.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
		}
	}
}
