/*
 * Posted by the order loader after an exception, to show the exception's message in a dialog on
 * the order view.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMyOrderView;

final class OrderErrorCallback implements Runnable {

    OrderErrorCallback(OrderLoader v, Exception exception) {
        loader = v;
        e = exception;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showMessageDialog(loader.view, WeShopMyOrderView.getActivity(loader.view), e.getMessage());
    }

    private OrderLoader loader;
    private Exception e;
}
