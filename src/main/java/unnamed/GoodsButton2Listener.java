/*
 * Click handler for the second action button on an order detail goods row. It launches the goods'
 * ActionItem at index 1 with the adapter's activity.
 */
package unnamed;

import android.view.View;

final class GoodsButton2Listener implements android.view.View.OnClickListener {
    private OrderDetailAdapter adapter;
    private OrderGoods goodsItem;
    GoodsButton2Listener(OrderDetailAdapter adapter, OrderGoods goodsItem) {
        super();
        this.adapter = adapter;
        this.goodsItem = goodsItem;
    }

    public void onClick(View view) {
        ActionLauncher.launch(adapter.activity, (ActionItem)goodsItem.actions.get(1), null);

    }
}
