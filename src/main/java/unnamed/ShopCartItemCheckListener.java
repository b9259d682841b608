/*
 * Handles a tap on one cart row's check icon. It flips that row's checked flag and carries the
 * same state to every following goods row until it reaches a row with a null price or the end of
 * the list, keeping the view's checkStates map and the running total in step. It then redraws the
 * list, rewrites the total text and notifies the adapter.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopCartView.*;

import android.view.View;

import com.zenvevan.www.client1305663.R;

/**
 * Toggles the clicked row and carries the new state to the goods rows after it, up to the next
 * header (null price).
 */
final class ShopCartItemCheckListener implements View.OnClickListener {
	/**
	 * Index into adapter.items and checkStates of the row this listener is bound to.
	 */
	private CartAdapter adapter;
	private int position;

	ShopCartItemCheckListener(CartAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.items.get(position).checked) {
			// 取消选定动作
			adapter.cartView.checkStates.put(position, false);
			adapter.items.get(position).checked = false;
			for (int i = position + 1; i < adapter.getCount(); i++) {
				if (adapter.items.get(i).price == null)
					break;
				setTotal(adapter.cartView, getTotal(adapter.cartView)
						- Double.parseDouble(adapter.items.get(i).price.amount)
						* adapter.items.get(i).num);
				adapter.cartView.checkStates.put(i, false);
				adapter.items.get(i).checked = false;
			}
			// Unchecking any row means the cart can no longer be fully checked, so the check-all
			// icon is cleared without testing isAllChecked.
			getCheckAllIcon(adapter.cartView).setImageDrawable(
					adapter.activity.getResources().getDrawable(
							R.drawable.icon_unchecked));
		} else {
			// 选定动作
			adapter.cartView.checkStates.put(position, true);
			adapter.items.get(position).checked = true;
			for (int i = position + 1; i < adapter.getCount(); i++) {
				if (adapter.items.get(i).price == null)
					break;
				// Only rows that were unchecked add to the total, so a row already counted is not
				// added twice; e.g. price "2.50" with num 3 adds 7.5.
				if (!adapter.items.get(i).checked) {
					setTotal(adapter.cartView, getTotal(adapter.cartView)
							+ Double.parseDouble(adapter.items.get(i).price.amount)
							* adapter.items.get(i).num);
				}
				adapter.cartView.checkStates.put(i, true);
				adapter.items.get(i).checked = true;
			}
			// 判断是否全部选中
			if (isAllChecked(adapter.cartView)) {
				getCheckAllIcon(adapter.cartView).setImageDrawable(
						adapter.activity.getResources().getDrawable(
								R.drawable.icon_checked));
			}
		}
		// 刷新列表数据
		refreshList(adapter.cartView, adapter.items);
		// 设置总计
		getTotalText(adapter.cartView).setText(
				"" + DensityUtil.formatPrice(Math.abs(getTotal(adapter.cartView))));
		getAdapter().notifyDataSetChanged();
	}

}
