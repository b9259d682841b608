/*
 * Confirm button of the quantity dialog, which commits the buy count chosen with the range
 * control. It closes the dialog and recomputes the order total. It then writes the count into the
 * order goods and refreshes the total and count views.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;

final class ShopNumConfirmListener implements android.view.View.OnClickListener
{
    private ShopNumDialogOpener parent;

    ShopNumConfirmListener(ShopNumDialogOpener opener) {
        parent = opener;
    }

    public final void onClick(View v)
    {
        WeShopOrderSubmitView.getCountDialog(parent.submitView).dismiss();
        // unit price * count - discount + freight
        WeShopOrderSubmitView.setTotalPrice(parent.submitView, Double.parseDouble(WeShopOrderSubmitView.getOrderGoods(parent.submitView).price.amount) * WeShopOrderSubmitView.getBuyCount(parent.submitView) - WeShopOrderSubmitView.getDiscount(parent.submitView) + WeShopOrderSubmitView.getFreight(parent.submitView));
        // The total is formatted to two decimals after the currency symbol. For example, price
        // "12.50", count 3, discount 5 and freight 10 give 12.5 * 3 - 5 + 10 = 42.5, which is
        // shown as the symbol followed by "42.50".
        WeShopOrderSubmitView.getTotalPriceView(parent.submitView).setText((new StringBuilder().append(WeShopOrderSubmitView.getCurrencySymbol(parent.submitView)).append(String.format("%.2f", new Object[] {
            Double.valueOf(WeShopOrderSubmitView.getTotalPrice(parent.submitView))
        }))).toString());
        // The goods count changes only here, so ShopNumDialogOpener reopens the dialog at the
        // confirmed value and a cancelled choice is lost.
        WeShopOrderSubmitView.getOrderGoods(parent.submitView).count = WeShopOrderSubmitView.getBuyCount(parent.submitView);
        WeShopOrderSubmitView.getCountView(parent.submitView).setText((new StringBuilder().append(WeShopOrderSubmitView.getBuyCount(parent.submitView))).toString());
    }
}
