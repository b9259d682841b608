/*
 * Launches the cart data's own action on the cart view's activity when tapped, adding no
 * parameters of its own.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopOrderCartView;

public final class OrderCartClickListener implements android.view.View.OnClickListener {

    public OrderCartClickListener(WeShopOrderCartView cartView) {
        view = cartView;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopOrderCartView.getActivity(view), WeShopOrderCartView.getCartData(view).action, null);
    }

    private WeShopOrderCartView view;
}
