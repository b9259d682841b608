/*
 * Click listener for one goods row of an order detail: a tap launches the goods' detailAction from
 * the adapter's activity, with no extra item.
 */
package unnamed;

import android.view.View;

final class OrderGoodsClickListener implements android.view.View.OnClickListener {
    private OrderDetailAdapter adapter;
    private OrderGoods goodsItem;
    OrderGoodsClickListener(OrderDetailAdapter adapter, OrderGoods goodsItem) {
        super();
        this.adapter = adapter;
        this.goodsItem = goodsItem;
    }

    public void onClick(View view) {
        ActionLauncher.launch(adapter.activity, goodsItem.detailAction, null);
    }

}
