/*
 * Receives each change from the quantity range control and stores it as the pending buy count. A
 * count above the goods stock is still stored but triggers a short toast. ShopNumConfirmListener
 * later uses whatever value was stored.
 */
package unnamed;

import android.widget.Toast;

import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;

final class ShopNumRangeListener implements OnChangeListener
{
    private ShopNumDialogOpener parent;

    ShopNumRangeListener(ShopNumDialogOpener opener) {
        parent = opener;
    }

    @Override
    public final void onChange(int count)
    {
        WeShopOrderSubmitView.setBuyCount(parent.submitView, count);
        if (count > WeShopOrderSubmitView.getOrderGoods(parent.submitView).stock)
        {
            Toast.makeText(WeShopOrderSubmitView.getActivity(parent.submitView), "库存不足", Toast.LENGTH_SHORT).show();
        }
    }
}
