/*
 * Close-button listener for the alert built in SaveErrorDialogRunnable; it ignores its constructor
 * argument and dismisses the clicked dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener
{
    DismissOnClickListener(SaveErrorDialogRunnable runnable) {
        
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
