/*
 * Merges a loaded page of orders into the order view's shared order list. It removes a trailing
 * placeholder, appends the result's items, and adds an empty order as a placeholder when the
 * result reports more pages. It then refreshes the current adapter or, on the first page, builds
 * and attaches a new one. Finally it clears the view's loading flag.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMyOrderView;

import java.util.Iterator;

public final class OrderListUpdater implements Runnable {

    public OrderListUpdater(WeShopMyOrderView orderView) {
        view = orderView;
    }

    @Override
    public final void run() {
        // Drop the trailing "load more" placeholder (no goods) before appending the new page.
        if (WeShopMyOrderView.getOrders(view).size() > 0 && ((OrderItem)WeShopMyOrderView.getOrders(view).get(WeShopMyOrderView.getOrders(view).size() - 1)).goods == null) {
            System.out.println("item del");
            WeShopMyOrderView.getOrders(view).remove(WeShopMyOrderView.getOrders(view).size() - 1);
        }
        if (WeShopMyOrderView.getResult(view).items.size() > 0) {
            OrderItem orderitem;
            for (Iterator iterator = WeShopMyOrderView.getResult(view).items.iterator(); iterator.hasNext(); WeShopMyOrderView.getOrders(view).add(orderitem))
                orderitem = (OrderItem)iterator.next();

            // The page count comes from the fetched result: with totalPages 3, page index 2 adds a
            // placeholder and page index 3 does not.
            if (WeShopMyOrderView.getResult(view).paging.totalPages > WeShopMyOrderView.getPageIndex(view)) {
                System.out.println("item add");
                OrderItem placeholder = new OrderItem();
                WeShopMyOrderView.getOrders(view).add(placeholder);
            }
            if (WeShopMyOrderView.getPageIndex(view) > 1) {
                // The adapter is pointed at the view's order list again before notifying, so it
                // shows that list even if it held another.
                WeShopMyOrderView.getAdapter(view).items = WeShopMyOrderView.getOrders(view);
                WeShopMyOrderView.getAdapter(view).notifyDataSetChanged();
            } else {
                WeShopMyOrderView.setOrderAdapter(view, new OrderListAdapter(view, WeShopMyOrderView.getActivity(view), WeShopMyOrderView.getOrders(view)));
                WeShopMyOrderView.getListView(view).setAdapter(WeShopMyOrderView.getAdapter(view));
            }
        }
        // Loading is cleared even when the page was empty, so scrolling or a tapped placeholder
        // can start another load.
        WeShopMyOrderView.setLoading(view, false);
    }

    private WeShopMyOrderView view;
}
