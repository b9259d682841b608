/*
 * Cancel button of the install prompt: closes the dialog and ignores the task passed to its
 * constructor.
 */
package unnamed;

import android.content.DialogInterface;

final class PayDismissListener implements DialogInterface.OnClickListener {
    PayDismissListener(PayRequestTask task)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
      dialog.dismiss();
    }
}
