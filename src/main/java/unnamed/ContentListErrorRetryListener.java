/*
 * A tap on the error dialog's retry button starts the startup load again: it turns the activity's
 * loading state back on, then runs the load on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.main;

final class ContentListErrorRetryListener implements DialogInterface.OnClickListener {

    private ContentListErrorRunnable dialog;

    ContentListErrorRetryListener(ContentListErrorRunnable errorDialogRunnable) {
        dialog = errorDialogRunnable;
    }

    public final void onClick(DialogInterface dialog, int view) {
        AppHelper.log("loadContent Start 4");
        main.setLoading(this.dialog.task.activity, true);
        // The load runs on its own thread so the UI thread stays free to show the loading state.
        new Thread(main.getLoadRunnable(this.dialog.task.activity)).start();
    }
}
