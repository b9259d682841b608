/*
 * Click handler for the first action button on an order detail goods row. It launches the goods'
 * first ActionItem with the adapter's activity.
 */
package unnamed;

import android.view.View;

final class GoodsButton1Listener implements android.view.View.OnClickListener {
    private OrderDetailAdapter adapter;
    private OrderGoods goodsItem;
    GoodsButton1Listener(OrderDetailAdapter adapter, OrderGoods goodsItem) {
        super();
        this.adapter = adapter;
        this.goodsItem = goodsItem;
    }

    public void onClick(View view) {
        ActionLauncher.launch(adapter.activity, (ActionItem)goodsItem.actions.get(0), null);
    }
}
