/*
 * Updates the cart screen after a line's quantity change has been sent, reading the edited
 * position and the old and new quantities from WeShopCartView, and the rows from the adapter
 * reached through cartHolder.parent.parent. On failure it only shows the server's message.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopCartView;

final class CartNumUpdatedRunnable implements Runnable {
    private UpdateCartNumTask cartHolder;
    private LoadResult result;

    CartNumUpdatedRunnable(UpdateCartNumTask holder, LoadResult s) {
        this.cartHolder = holder;
        this.result = s;
    }

    @Override
    public final void run() {
        if (!this.result.success) {
            WeShopCartView.showMessage(this.cartHolder.parent.parent.adapter.cartView, this.cartHolder.parent.parent.adapter.activity, this.result.message);
        } else {
            if (this.cartHolder.parent.parent.adapter.items.get(WeShopCartView.getEditingPosition(this.cartHolder.parent.parent.adapter.cartView)).checked) {
                // Only a checked row counts toward the total, which moves by price times the
                // quantity change: price 12.5, old 2, new 4 adds 25.0. The label then shows the
                // total's absolute value.
                WeShopCartView.setTotal(this.cartHolder.parent.parent.adapter.cartView, Double.valueOf(WeShopCartView.getTotal(this.cartHolder.parent.parent.adapter.cartView).doubleValue() + Double.parseDouble(this.cartHolder.parent.parent.adapter.items.get(WeShopCartView.getEditingPosition(this.cartHolder.parent.parent.adapter.cartView)).price.amount) * ((double) (WeShopCartView.getEditNum(this.cartHolder.parent.parent.adapter.cartView) - WeShopCartView.getOldNum(this.cartHolder.parent.parent.adapter.cartView)))));
                WeShopCartView.getTotalText(this.cartHolder.parent.parent.adapter.cartView).setText(new StringBuilder().append(DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotal(this.cartHolder.parent.parent.adapter.cartView).doubleValue()))).toString());
            }
            // The row takes the new quantity whether or not it is checked, and the list is
            // redrawn.
            this.cartHolder.parent.parent.adapter.items.get(WeShopCartView.getEditingPosition(this.cartHolder.parent.parent.adapter.cartView)).num = WeShopCartView.getEditNum(this.cartHolder.parent.parent.adapter.cartView);
            WeShopCartView.getAdapter().notifyDataSetChanged();
        }
    }
}
