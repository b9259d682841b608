/*
 * Dialog button handler that retries a failed grid load. It shows the grid's progress dialog
 * again, then runs the grid's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListGridView;

final class CListGridErrorRetryListener implements DialogInterface.OnClickListener {
   private CListGridErrorRunnable dialogListener;

   CListGridErrorRetryListener(CListGridErrorRunnable dialogListener) {
      this.dialogListener = dialogListener;
   }

   public final void onClick(DialogInterface dialog, int which) {
      CListGridView.getProgressDialog(this.dialogListener.fetchTask.gridView).show();
      (new Thread(CListGridView.getLoadTask(this.dialogListener.fetchTask.gridView))).start();
   }
}
