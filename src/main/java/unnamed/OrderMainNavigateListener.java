/*
 * Returns to the main activity when tapped from the order view. CLEAR_TOP with SINGLE_TOP brings
 * an existing main instance to the top, closing the activities above it, and delivers the intent
 * to that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.main;
import com.zenvevan.www.client1305663.view.WeShopMyOrderView;

public final class OrderMainNavigateListener implements android.view.View.OnClickListener {

    public OrderMainNavigateListener(WeShopMyOrderView orderView) {
        view = orderView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(view), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        (WeShopMyOrderView.getActivity(view)).startActivity(intent);
    }

    private WeShopMyOrderView view;
}
