/*
 * Confirms the quantity dialog: closes and forgets it, then checks the chosen number against the
 * row's stock and against zero before starting a background update.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.zenvevan.www.client1305663.view.WeShopCartView;

final class EnsureNumClickListener implements View.OnClickListener {
	final NumEditClickListener parent;

	EnsureNumClickListener(NumEditClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		WeShopCartView.getNumDialog(parent.adapter.cartView).dismiss();
		// Clearing the stored dialog makes the next quantity click build a new one.
		WeShopCartView.setNumDialog(parent.adapter.cartView, null);
		// Stock is checked first, then zero: with a stock of 5, a value of 6 gets the stock toast,
		// 0 gets the must-be-positive toast, and 3 starts the update.
		if (WeShopCartView.getEditNum(parent.adapter.cartView) > parent.adapter.items
				.get(WeShopCartView.getEditingPosition(parent.adapter.cartView)).storeCount) {// 库存不足
			Toast.makeText(parent.adapter.activity, "库存不足", Toast.LENGTH_SHORT)
					.show();
		} else if (WeShopCartView.getEditNum(parent.adapter.cartView) <= 0) {
			Toast.makeText(parent.adapter.activity, "购买数量必须大于0",
					Toast.LENGTH_SHORT).show();
		} else {
			new Thread(new UpdateCartNumTask(this)).start();
		}
	}
}
