/*
 * Shows a startup failure as a dialog with the exception's message, a retry button and a close
 * button; both listeners reach the activity through this runnable's task.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;

final class ContentListErrorRunnable implements Runnable {

    final StartupLoader task;

    private Exception error;

    ContentListErrorRunnable(StartupLoader startupLoader, Exception exception) {
        task = startupLoader;
        error = exception;
    }

    /**
     * Builds and shows a dialog, so it must be run on the UI thread, for example by posting it to
     * a handler.
     */
    public final void run() {
        new AlertDialog.Builder(task.activity)
            .setIcon(R.drawable.icon32x32)
            .setTitle(R.string.prompt)
            .setMessage(error.getMessage())
            .setPositiveButton(R.string.retry, new ContentListErrorRetryListener(this))
            .setNegativeButton(R.string.closeapp, new ContentListErrorCloseListener(this))
            .show();
    }
}
