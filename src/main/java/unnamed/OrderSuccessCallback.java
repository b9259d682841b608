/*
 * Shows the fetched result's status message in a dialog on the order view; the loader posts it
 * when the result reports no success.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMyOrderView;

final class OrderSuccessCallback implements Runnable {

    OrderSuccessCallback(OrderLoader v) {
        loader = v;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showMessageDialog(loader.view, WeShopMyOrderView.getActivity(loader.view), WeShopMyOrderView.getResult(loader.view).status.message);
    }

    private OrderLoader loader;
}
