package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListView;

final class RetryDialogListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable3 owner;

    RetryDialogListener(ErrorDialogRunnable3 errordialogrunnable3) {
        owner = errordialogrunnable3;
    }

    /**
     * Retry runs the view's retry runnable on a new thread, off the thread that delivered the
     * click.
     */
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(CListView.getLoadTask(owner.outer.listView)).start();
    }
}
