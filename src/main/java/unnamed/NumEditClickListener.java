/*
 * Opens the quantity dialog for the row that the cart view marks as being edited, showing that
 * row's stock and current number. The first click builds the dialog, connects its range control to
 * StockChangeListener and its ensure and cancel buttons to their listeners, and stores the dialog
 * on the cart view. While that stored dialog exists, later clicks only refresh and reshow it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.MyRange;
import com.zenvevan.www.client1305663.view.WeShopCartView;

final class NumEditClickListener implements View.OnClickListener {
	final CartAdapter adapter;

	NumEditClickListener(CartAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The stored dialog is null at first and again after EnsureNumClickListener clears it, so
		// the first click after a confirmed edit builds a new dialog.
		if (WeShopCartView.getNumDialog(adapter.cartView) == null) {
			WeShopCartView.setNumDialog(adapter.cartView, new Dialog(this.adapter.activity));
			WeShopCartView.getNumDialog(adapter.cartView).requestWindowFeature(
					Window.FEATURE_NO_TITLE);
			WeShopCartView.getNumDialog(adapter.cartView).setCanceledOnTouchOutside(true);
			WeShopCartView.getNumDialog(adapter.cartView).setContentView(R.layout.update_shop_num);
			WeShopCartView.getNumDialog(adapter.cartView).show();
			((TextView) WeShopCartView.getNumDialog(adapter.cartView).findViewById(
					R.id.storecount)).setText(adapter.items
					.get(WeShopCartView.getEditingPosition(adapter.cartView)).storeCount
					+ "");

			// The MyRange built here is replaced at once by the one from the dialog layout; only
			// the layout's control gets the count, the max and the listener.
			MyRange range = new MyRange(adapter.activity);
			range = (MyRange) WeShopCartView.getNumDialog(adapter.cartView).findViewById(
					R.id.range);
			range.setCount(adapter.items
					.get(WeShopCartView.getEditingPosition(adapter.cartView)).num);
			range.setMax(adapter.items
					.get(WeShopCartView.getEditingPosition(adapter.cartView)).storeCount);
			// Each change is written to the cart view's edit number, which EnsureNumClickListener
			// checks on confirm.
			range.setOnChange(new StockChangeListener(this));
			WeShopCartView.getNumDialog(adapter.cartView).findViewById(R.id.ensure)
					.setOnClickListener(new EnsureNumClickListener(this));
			WeShopCartView.getNumDialog(adapter.cartView).findViewById(R.id.cancel)
					.setOnClickListener(new CartDialogDismissListener(this));
		} else {
			// Showing the kept dialog again refreshes it with the current row's values.
			Dialog numDialog = WeShopCartView.getNumDialog(adapter.cartView);
			CartLine row = adapter.items.get(WeShopCartView.getEditingPosition(adapter.cartView));
			((TextView) numDialog.findViewById(R.id.storecount)).setText(row.storeCount + "");
			MyRange range = (MyRange) numDialog.findViewById(R.id.range);
			// The listeners attached when the dialog was built stay in place, so changes still go
			// to the same edit number.
			range.setMax(row.storeCount);
			range.setCount(row.num);
			numDialog.show();
		}
	}
}
