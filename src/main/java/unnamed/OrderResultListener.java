/*
 * Reloads the orders from page one when a result arrives with result code 60235. It clears the
 * shared list, resets the page index and starts the load task on a new thread. Other codes are
 * ignored, and the request code and intent are never read.
 */
package unnamed;

import android.content.Intent;

import com.zenvevan.www.client1305663.view.WeShopMyOrderView;

public final class OrderResultListener implements ResultHandler {

    public OrderResultListener(WeShopMyOrderView orderView) {
        view = orderView;
    }

    @Override
    public final void onResult(int i, int j, Intent intent) {
        if (j == 60235) {
            WeShopMyOrderView.getOrders(view).clear();
            WeShopMyOrderView.setPageIndex(view,1);
            (new Thread(WeShopMyOrderView.getLoadTask(view))).start();
        }
    }

    private WeShopMyOrderView view;
}
