/*
 * Runs on the cart view's handler after a failed submission. It shows the error dialog with the
 * server's status message, reaching the cart view through the chain runnable, launcher, host.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopOrderCartView;

final class OrderSubmitResultRunnable implements Runnable {
    private OrderSubmitRunnable submitRunnable;
    private CartSubmitResult result;
    OrderSubmitResultRunnable(OrderSubmitRunnable ordersubmitrunnable, CartSubmitResult submitresult) {
        super();
        submitRunnable = ordersubmitrunnable;
        result = submitresult;
    }

    public void run() {
        WeShopOrderCartView.showErrorDialog(submitRunnable.launcher.host.view, WeShopOrderCartView.getActivity(submitRunnable.launcher.host.view), result.status.message);
    }
}
