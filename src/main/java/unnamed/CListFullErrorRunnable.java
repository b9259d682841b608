/*
 * Shows the load-error dialog after the load task posts this runnable to the view's handler. The
 * exception's message becomes the dialog text, the retry button restarts loading through
 * CListFullErrorRetryListener, and the close button gets CListFullErrorCloseListener.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListFullView;

final class CListFullErrorRunnable implements Runnable {

    /**
     * Package-visible so the retry listener can reach the view and restart its load.
     */
    final CListFullLoadTask task;
    private Exception error;

    CListFullErrorRunnable (CListFullLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run () {
        // Any exception while building or showing the dialog is caught and dropped, so this posted
        // runnable does not throw on the handler's thread.
        try {
            new AlertDialog.Builder (CListFullView.getActivity(task.view))
                .setIcon (R.drawable.icon32x32)
                .setTitle (R.string.prompt)
                .setMessage (error.getMessage())
                .setPositiveButton (R.string.retry, new CListFullErrorRetryListener(this))
                .setNegativeButton (R.string.close, new CListFullErrorCloseListener(this))
                .show();
        }
        catch (Exception e) {
        }
    }
}
