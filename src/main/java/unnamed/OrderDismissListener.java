/*
 * Dialog click listener for the order view that dismisses the dialog on any button; the owner
 * argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeShopMyOrderView;

public final class OrderDismissListener implements DialogInterface.OnClickListener {

    public OrderDismissListener(WeShopMyOrderView owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
