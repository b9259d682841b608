/*
 * Opens an order's detail action with the adapter's activity when the row is tapped; the adapter
 * sets it on each real order row.
 */
package unnamed;

import android.view.View;

final class OrderItemClickListener implements android.view.View.OnClickListener {

    OrderItemClickListener(OrderListAdapter orderAdapter, OrderItem orderItem) {
        adapter = orderAdapter;
        order = orderItem;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(adapter.activity, order.detailAction, null);
    }

    private OrderListAdapter adapter;
    private OrderItem order;
}
