/*
 * Posted to the view's handler when a load throws, it shows a dialog with the exception's message,
 * a retry button that reruns the load task and a close button.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListView;

//當載入資料發生錯誤時，顯示對話框讓使用者重試或關閉
final class CListErrorRunnable implements Runnable {
    private Exception error;
    final CListLoadTask outer;

    CListErrorRunnable(CListLoadTask cListLoadTask, Exception e) {
        outer = cListLoadTask;
        error = e;
    }

    /**
     * Any exception raised while building or showing the dialog is caught here, and then no dialog
     * appears.
     */
    public final void run() {
        try {
            new AlertDialog.Builder(CListView.getActivity(
                    outer.listView))
                    .setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt)
                    .setMessage(error.getMessage())
                    .setPositiveButton(R.string.retry,
                            new CListErrorRetryListener(this))
                    .setNegativeButton(R.string.close,
                            new CListErrorCloseListener(this)).show();
        } catch (Exception e) {
        }
    }
}
