package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressAddView;

/**
 * Dialog button handler that does nothing. The view argument is ignored.
 */
public final class EmptyDialogListener3 implements DialogInterface.OnClickListener
{
    public EmptyDialogListener3(WeShopReceiverAddressAddView addView) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
