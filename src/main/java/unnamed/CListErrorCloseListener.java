/*
 * Handles the negative button of the load-error dialog that CListErrorRunnable builds, reaching
 * the host activity through that runnable's load task and its list view.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListView;

final class CListErrorCloseListener implements DialogInterface.OnClickListener {
    private CListErrorRunnable owner;

    CListErrorCloseListener(CListErrorRunnable cListErrorRunnable) {
        owner = cListErrorRunnable;
    }

    /**
     * Close finishes the whole activity, not just the dialog.
     */
    public final void onClick(DialogInterface dialog, int which) {
        CListView.getActivity(owner.outer.listView)
                .finish();
    }
}
