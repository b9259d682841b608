/*
 * Retry handler for the load-error dialog: pressing it starts the view's load task again on a new
 * background thread, reaching the view through the error runnable's task.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListFullView;

final class CListFullErrorRetryListener implements DialogInterface.OnClickListener {

    private CListFullErrorRunnable runnable;

    CListFullErrorRetryListener (CListFullErrorRunnable runnable) {
        this.runnable = runnable;
    }

    public final void onClick (DialogInterface d, int whichButton) {
        new Thread(CListFullView.getLoadTask(runnable.task.view)).start();
    }
}
