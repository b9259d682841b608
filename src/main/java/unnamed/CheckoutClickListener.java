/*
 * Handles the checkout tap on the cart view. When the cart data has an address, it shows the
 * view's progress dialog and posts an order-submit launcher to the view's handler. Otherwise it
 * shows a message dialog with a fixed text.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopOrderCartView;

public final class CheckoutClickListener implements android.view.View.OnClickListener {

    public CheckoutClickListener(WeShopOrderCartView cartView) {
        view = cartView;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopOrderCartView.getCartData(view).address != null) {
            WeShopOrderCartView.getProgressDialog(view).show();
            // The launcher receives this listener rather than the view; the view field is
            // package-visible so the launcher can reach it.
            WeShopOrderCartView.getHandler(view).post(new OrderSubmitLauncher(this));
        } else {
            WeShopOrderCartView.showMessageDialog(view, WeShopOrderCartView.getActivity(view), "\u8BF7\u586B\u5199\u6536\u8D27\u5730\u5740\uFF01");
        }
    }

    final WeShopOrderCartView view;
}
