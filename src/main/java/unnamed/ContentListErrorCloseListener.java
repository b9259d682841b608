/*
 * A tap on the error dialog's close button finishes the activity of the startup task that raised
 * the dialog, which ends the app's start.
 */
package unnamed;

import android.content.DialogInterface;

final class ContentListErrorCloseListener implements DialogInterface.OnClickListener {

    private ContentListErrorRunnable dialog;

    ContentListErrorCloseListener(ContentListErrorRunnable errorDialogRunnable) {
        dialog = errorDialogRunnable;
    }

    public final void onClick(DialogInterface dialog, int view) {
        this.dialog.task.activity.finish();
    }
}
