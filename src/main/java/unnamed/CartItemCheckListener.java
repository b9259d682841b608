/*
 * Handles a tick on a cart product row and keeps check state in two places, the cart view's
 * checkStates map and each item's checked flag, alongside the running total kept by
 * WeShopCartView. Unticking subtracts price times num and clears the group header and the
 * check-all icon. Ticking adds the same amount and ticks the header only when every row of that
 * group is now ticked. Both paths end by refreshing the list, the total text and the adapter.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopCartView;

/**
 * Toggles one product row and keeps the running total, the group header's check and the check-all
 * icon in step. Rows with a null price are group headers.
 */
final class CartItemCheckListener
        implements View.OnClickListener {
    private CartAdapter adapter;
    private CartLine item;
    /**
     * Used directly as an index into both adapter.items and checkStates, so it must still match
     * the row's place in the list when the click arrives.
     */
    private int position;

    CartItemCheckListener(CartAdapter a, CartLine i, int p) {
        this.adapter = a;
        this.item = i;
        this.position = p;
    }

    @Override
    public final void onClick(View v) {
        if (this.item.checked) {
            this.adapter.cartView.checkStates.put(this.position, Boolean.valueOf(false));
            this.adapter.items.get(this.position).checked = false;
            // Example: an amount of "12.50" with num 2 lowers the total by 25.0. The amount is
            // parsed from text on every click, so a non-numeric amount throws.
            WeShopCartView.setTotal(this.adapter.cartView, Double.valueOf(WeShopCartView.getTotal(this.adapter.cartView).doubleValue() - Double.parseDouble(this.item.price.amount) * this.item.num));
            // uncheck the group header (the nearest preceding row without a price)
            for (int i = this.position - 1; i >= 0; i--) {
                if (this.adapter.items.get(i).price == null) {
                    this.adapter.cartView.checkStates.put(i, Boolean.valueOf(false));
                    this.adapter.items.get(i).checked = false;
                    break;
                }
            }
            // Unticking any row sets the check-all icon to unchecked, whatever else is still
            // ticked.
            WeShopCartView.getCheckAllIcon(this.adapter.cartView).setImageDrawable(this.adapter.activity.getResources().getDrawable(com.zenvevan.www.client1305663.R.drawable.icon_unchecked));
        } else {
            this.adapter.cartView.checkStates.put(this.position, Boolean.valueOf(true));
            this.adapter.items.get(this.position).checked = true;
            WeShopCartView.setTotal(this.adapter.cartView, Double.valueOf(WeShopCartView.getTotal(this.adapter.cartView).doubleValue() + Double.parseDouble(this.item.price.amount) * this.item.num));
            // are all following items of the same group checked?
            boolean followingChecked;
            // The last row has nothing after it, so the rest of its group counts as ticked.
            if (this.position != this.adapter.items.size() - 1) {
                int j = this.position + 1;
                followingChecked = false;
                // Walks forward until the next header (null price) or the end of the list. An
                // unticked row stops the walk with false, and reaching a header or the end after
                // ticked rows gives true.
                while (j < this.adapter.items.size()) {
                    if (this.adapter.items.get(j).price == null) {
                        followingChecked = true;
                        break;
                    }
                    if (!this.adapter.items.get(j).checked) {
                        followingChecked = false;
                        break;
                    }
                    j++;
                    followingChecked = true;
                }
            } else {
                followingChecked = true;
            }
            // are all preceding items of the same group checked? headerIndex ends on the group header
            int headerIndex = this.position - 1;
            boolean precedingChecked = false;
            // Walks backward past ticked product rows. An unticked product row sets headerIndex to
            // -1, and a header stops the walk with headerIndex on it. Running past the start also
            // gives -1, so no header is ticked.
            while (true) {
                if (headerIndex < 0) {
                    headerIndex = -1;
                    break;
                }
                if (this.adapter.items.get(headerIndex).checked && this.adapter.items.get(headerIndex).price != null) {
                    precedingChecked = true;
                } else {
                    if (!this.adapter.items.get(headerIndex).checked && this.adapter.items.get(headerIndex).price != null) {
                        headerIndex = -1;
                        precedingChecked = false;
                        break;
                    }
                    if (this.adapter.items.get(headerIndex).price == null) {
                        precedingChecked = true;
                        break;
                    }
                }
                headerIndex--;
            }
            // Example: with rows [H, A ticked, B clicked, C ticked], the forward walk reaches the
            // end (true) and the backward walk passes A and stops on H at index 0, so H is ticked.
            if (precedingChecked && followingChecked && headerIndex >= 0) {
                this.adapter.cartView.checkStates.put(headerIndex, Boolean.valueOf(true));
                this.adapter.items.get(headerIndex).checked = true;
                // The check-all icon is only set to checked here, after this header's tick is
                // already in the cart view's state.
                if (WeShopCartView.isAllChecked(this.adapter.cartView)) {
                    WeShopCartView.getCheckAllIcon(this.adapter.cartView).setImageDrawable(this.adapter.activity.getResources().getDrawable(com.zenvevan.www.client1305663.R.drawable.icon_checked));
                }
            }
        }
        WeShopCartView.refreshList(this.adapter.cartView, this.adapter.items);
        // Math.abs shows only the magnitude, so a total that drifts just below zero after repeated
        // floating-point subtraction shows no minus sign.
        WeShopCartView.getTotalText(this.adapter.cartView).setText(new StringBuilder().append(DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotal(this.adapter.cartView).doubleValue()))).toString());
        // notifyDataSetChanged redraws the rows so their check icons follow the updated flags.
        WeShopCartView.getAdapter().notifyDataSetChanged();
    }
}
