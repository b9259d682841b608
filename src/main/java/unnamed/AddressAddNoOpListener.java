/*
 * Dialog click listener tied to an address-add view; its constructor ignores the view and onClick
 * does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressAddView;

public final class AddressAddNoOpListener implements DialogInterface.OnClickListener
{
    public AddressAddNoOpListener(WeShopReceiverAddressAddView addView) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
