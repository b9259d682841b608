/*
 * Background task that fetches one page of orders, 20 per page, for the view's current page index,
 * and stores the result on the view. On success it hands over to the view's update step; otherwise
 * it posts a dialog runnable to the view's handler.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMyOrderView;

public final class OrderLoader implements Runnable {

    public OrderLoader(WeShopMyOrderView orderView) {
        view = orderView;
    }

    @Override
    public final void run() {
        // Set here too, because the result listener starts this task without setting the flag.
        WeShopMyOrderView.setLoading(view, true);
        try {
            WeShopMyOrderView.setResult(view, AppHelper.fetchOrders(WeShopMyOrderView.getActivity(view), 0, 20, WeShopMyOrderView.getPageIndex(view)));
            // A result without success clears the loading flag and posts a runnable that shows the
            // status message. On success, clearing the flag is left to the update path.
            if (!WeShopMyOrderView.getResult(view).status.success) {
                WeShopMyOrderView.setLoading(view, false);
                WeShopMyOrderView.getHandler(view).post(new OrderSuccessCallback(this));
            } else
                WeShopMyOrderView.updateOrders(view);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any exception, from the fetch or from the update inside the try, clears loading and
            // posts its message to the handler.
            WeShopMyOrderView.setLoading(view, false);
            WeShopMyOrderView.getHandler(view).post(new OrderErrorCallback(this, exception));
        }
    }

    final WeShopMyOrderView view;
}
