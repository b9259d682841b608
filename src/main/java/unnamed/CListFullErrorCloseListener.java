/*
 * Handles the Close button of the dialog CListFullErrorRunnable shows after a load throws,
 * reaching the activity through the runnable's task and its CListFullView.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListFullView;

final class CListFullErrorCloseListener implements DialogInterface.OnClickListener {

    private CListFullErrorRunnable runnable;

    CListFullErrorCloseListener (CListFullErrorRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Closing finishes the whole activity, not just the list.
     */
    public final void onClick (DialogInterface d, int whichButton) {
        CListFullView.getActivity(runnable.task.view).finish();
    }
}
