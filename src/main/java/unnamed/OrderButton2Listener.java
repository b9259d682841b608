/*
 * Runs an order's second action when its second button is tapped. Before launching, it appends the
 * item id, order id and seller id to the action's parameter string, each only if it is missing.
 */
package unnamed;

import android.view.View;

final class OrderButton2Listener implements android.view.View.OnClickListener {

    OrderButton2Listener(OrderListAdapter orderAdapter, OrderItem orderItem) {
        adapter = orderAdapter;
        order = orderItem;
    }

    @Override
    public final void onClick(View view) {
        // Each check is a substring test on the second action, which is changed in place, so
        // repeated taps append nothing more; e.g. "b=2" becomes "b=2&itemid=5&OID=9&toUID=3". The
        // ids come from the first goods entry. The adapter attaches this listener only when the
        // order has at least two actions.
        if (((ActionItem)order.actions.get(1)).actionParam.indexOf("itemid") < 0) {
            ActionItem action = (ActionItem)order.actions.get(1);
            action.actionParam = (new StringBuilder()).append(action.actionParam).append("&itemid=").append(((OrderGoods)order.goods.get(0)).itemId).toString();
        }
        if (((ActionItem)order.actions.get(1)).actionParam.indexOf("OID") < 0) {
            ActionItem action = (ActionItem)order.actions.get(1);
            action.actionParam = (new StringBuilder()).append(action.actionParam).append("&OID=").append(((OrderGoods)order.goods.get(0)).orderId).toString();
        }
        if (((ActionItem)order.actions.get(1)).actionParam.indexOf("toUID") < 0) {
            ActionItem action = (ActionItem)order.actions.get(1);
            action.actionParam = (new StringBuilder()).append(action.actionParam).append("&toUID=").append(order.sellerId).toString();
        }
        ActionLauncher.launch(adapter.activity, (ActionItem)order.actions.get(1), null);
    }

    private OrderListAdapter adapter;
    private OrderItem order;
}
