/*
 * Runs when a cart row's removal animation ends. It deletes the row at outer.position from
 * adapter.items, then deletes the shop header as well if no goods remain under it; otherwise it
 * may mark that header checked when all of the shop's remaining goods are checked. It then
 * subtracts the removed item's amount from the total if that item was checked, redraws the list
 * and rebuilds checkStates. Last, it either shows the empty-cart view or sets the check-all icon.
 * Adapter, position and item are all reached through owner.parent.parent.outer.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopCartView.*;

import android.view.View;
import android.view.animation.Animation;

import com.zenvevan.www.client1305663.R;

final class ShopCartRemoveAnimationListener implements Animation.AnimationListener {
	private CartFadeOutRunnable owner;

	ShopCartRemoveAnimationListener(CartFadeOutRunnable owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// 移除当前商品记录，商家下已无商品时一并移除商家行
		boolean clear;
		// After this remove, position indexes the row that followed the removed one, and every
		// check below relies on that.
		owner.parent.parent.outer.adapter.items
				.remove(owner.parent.parent.outer.position);
		// Rows with a null price are shop headers. A header left last, or followed directly by
		// another header, has no goods left and is removed too.
		if (owner.parent.parent.outer.position == owner.parent.parent.outer.adapter.items
				.size()
				&& owner.parent.parent.outer.adapter.items
						.get(owner.parent.parent.outer.position - 1).price == null) {
			// Trace: items [H, A] with A removed at position 1 leaves size 1 == position, and
			// items[0] has a null price, so H is removed too.
			owner.parent.parent.outer.adapter.items
					.remove(owner.parent.parent.outer.position - 1);
		} else if (owner.parent.parent.outer.position < owner.parent.parent.outer.adapter.items
				.size() - 1
				&& owner.parent.parent.outer.adapter.items
						.get(owner.parent.parent.outer.position - 1).price == null
				&& owner.parent.parent.outer.adapter.items
						.get(owner.parent.parent.outer.position).price == null) {
			owner.parent.parent.outer.adapter.items
					.remove(owner.parent.parent.outer.position - 1);
		} else {
			// 若该商家下剩余商品均已选中，则选中商家行
			if (owner.parent.parent.outer.position != owner.parent.parent.outer.adapter.items
					.size()) {
				// clear stays true if the forward scan hits a header before any unchecked goods
				// row, and it becomes false at the first unchecked one.
				clear = true;
				for (int i = owner.parent.parent.outer.position; i < owner.parent.parent.outer.adapter.items
						.size(); i++) {
					if (owner.parent.parent.outer.adapter.items.get(i).price == null) {
						clear = true;
						break;
					}
					if (owner.parent.parent.outer.adapter.items.get(i).price == null
							|| !owner.parent.parent.outer.adapter.items.get(i).checked) {
						clear = false;
						break;
					}
				}
			} else {
				clear = true;
			}
			boolean stop = false;
			int counter;
			// Walks back from the row before the removed one over checked goods rows. It stops on
			// the first header, leaving counter there, or sets counter to -1 at the first
			// unchecked goods row.
			for (counter = owner.parent.parent.outer.position - 1; counter >= 0; counter--) {
				if (owner.parent.parent.outer.adapter.items.get(counter).checked
						&& owner.parent.parent.outer.adapter.items.get(counter).price != null) {
					stop = true;
				} else if (owner.parent.parent.outer.adapter.items.get(counter).checked
						|| owner.parent.parent.outer.adapter.items.get(counter).price == null) {
					if (owner.parent.parent.outer.adapter.items.get(counter).price == null) {
						stop = true;
						break;
					}
				} else {
					stop = false;
					counter = -1;
					break;
				}
			}
			// counter is at least 0 only when the backward walk broke on a header, so the header
			// is marked only if every goods row around the removed one is checked.
			if (stop && clear && counter >= 0) {
				owner.parent.parent.outer.adapter.cartView.checkStates.put(
						counter, true);
				owner.parent.parent.outer.adapter.items.get(counter).checked = true;
			}
		}
		// Uses the removed item's own flag and amount, which are still held here after its row has
		// left the list.
		if (owner.parent.parent.outer.item.checked) {
			// 计算并设置页面显示金额
			setTotal(owner.parent.parent.outer.adapter.cartView, getTotal(
					owner.parent.parent.outer.adapter.cartView)
					- Double.parseDouble(owner.parent.parent.outer.item.price.amount)
					* owner.parent.parent.outer.item.num);
			getTotalText(owner.parent.parent.outer.adapter.cartView).setText(
					"" + DensityUtil
							.formatPrice(Math.abs(getTotal(owner.parent.parent.outer.adapter.cartView))));
		}
		// 刷新数据
		refreshList(owner.parent.parent.outer.adapter.cartView,
				owner.parent.parent.outer.adapter.items);
		// The removal shifted positions, so checkStates is rebuilt from each item's flag instead
		// of patched.
		owner.parent.parent.outer.adapter.cartView.checkStates.clear();
		for (int i = 0; i < owner.parent.parent.outer.adapter.items.size(); i++) {
			if (owner.parent.parent.outer.adapter.items.get(i).checked) {
				owner.parent.parent.outer.adapter.cartView.checkStates.put(i, true);
			} else {
				owner.parent.parent.outer.adapter.cartView.checkStates.put(i, false);
			}
		}
		// An empty cart hides the header, footer and goods list and shows the isEmpty view
		// instead.
		if (owner.parent.parent.outer.adapter.items.size() == 0) {
			owner.parent.parent.outer.adapter.cartView.findViewById(R.id.isEmpty).setVisibility(
					View.VISIBLE);
			owner.parent.parent.outer.adapter.cartView.findViewById(R.id.headerLayout).setVisibility(
					View.GONE);
			owner.parent.parent.outer.adapter.cartView.findViewById(R.id.footerLayout).setVisibility(
					View.GONE);
			owner.parent.parent.outer.adapter.cartView.findViewById(R.id.lvGoods)
					.setVisibility(View.GONE);
		} else if (isAllChecked(owner.parent.parent.outer.adapter.cartView)) {
			// The icon is only set to checked here; it is never reset to unchecked on this path.
			getCheckAllIcon(owner.parent.parent.outer.adapter.cartView).setImageDrawable(
					owner.parent.parent.outer.adapter.activity.getResources().getDrawable(
							R.drawable.icon_checked));
		}
		getAdapter().notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

}
