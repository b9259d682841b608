/*
 * Starts loading the next order page when the list is scrolled to its end, as long as more pages
 * exist and no load is running. The load runs on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import com.zenvevan.www.client1305663.view.WeShopMyOrderView;

public final class OrderScrollListener implements AbsListView.OnScrollListener {

    public OrderScrollListener(WeShopMyOrderView orderView) {
        view = orderView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i) {
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k) {
        // Load the next page once the last row becomes visible.
        if (j < k && i + j == k && i != WeShopMyOrderView.getLastPosition(view)) {
            // j < k limits this to lists longer than the screen. Storing the first visible
            // position stops repeated scroll events at the same spot from firing again; e.g. with
            // 5 of 15 rows visible, first position 10 triggers once.
            WeShopMyOrderView.setLastPosition(view, i);
            if (WeShopMyOrderView.getPageIndex(view) < WeShopMyOrderView.getPageCount(view) && !WeShopMyOrderView.isLoading(view)) {
                // The flag is set on the UI thread before the worker starts, so the next scroll
                // event cannot start a second thread.
                WeShopMyOrderView.prepareLoad(view);
                WeShopMyOrderView.setLoading(view, true);
                (new Thread(WeShopMyOrderView.getLoadTask(view))).start();
            }
        }
    }

    private WeShopMyOrderView view;
}
