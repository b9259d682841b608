/*
 * Dismisses the cart delete prompt from its negative button, so nothing is deleted and no request
 * is sent.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener
        implements DialogInterface.OnClickListener {
    CancelDialogListener(CartDeleteClickListener c) {
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        di.dismiss();
    }
}
