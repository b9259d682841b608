/*
 * On touch, stores on the cart view which cart row's quantity is about to be edited and that row's
 * quantity before editing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopCartView;

final class CartTouchListener implements View.OnTouchListener {
	/** 外部类引用 **/
	final private CartAdapter adapter;
	private int position;

	CartTouchListener(CartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/** 手指触摸时，记录当前编辑的位置和初始数量 **/
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		WeShopCartView.setEditingPosition(adapter.cartView, this.position);
		WeShopCartView.setOldNum(adapter.cartView, adapter.items.get(WeShopCartView.getEditingPosition(adapter.cartView)).num); // 记录初始值
		// Returning false leaves the event unconsumed, so the view's click listener still runs and
		// opens the dialog for this row.
		return false;
	}

}
