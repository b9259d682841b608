/*
 * Retry button of the load-error dialog: it starts the view's load task again on a new background
 * thread, reaching the view through the error runnable's load task.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListView;

final class CListErrorRetryListener implements DialogInterface.OnClickListener {
    private CListErrorRunnable owner;

    CListErrorRetryListener(CListErrorRunnable cListErrorRunnable) {
        owner = cListErrorRunnable;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Thread(CListView.getLoadTask(owner.outer.listView)).start();
    }
}
