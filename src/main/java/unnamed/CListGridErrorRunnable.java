/*
 * Shows a failed content fetch of a grid as an alert on the grid's activity; its retry and close
 * buttons get listeners that hold this runnable.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.view.CListGridView;

final class CListGridErrorRunnable implements Runnable {
   /**
    * Package-visible so the button listeners can reach the task through this runnable.
    */
   final ContentFetchTask fetchTask;
   private Exception error;

   CListGridErrorRunnable(ContentFetchTask fetchTask, Exception error) {
      this.fetchTask = fetchTask;
      this.error = error;
   }

   public final void run() {
      // Any failure while building or showing the alert is dropped, so nothing appears.
      try {
         (new AlertDialog.Builder(CListGridView.getActivity(this.fetchTask.gridView))).setIcon(com.zenvevan.www.client1305663.R.drawable.icon32x32).setTitle(com.zenvevan.www.client1305663.R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(com.zenvevan.www.client1305663.R.string.retry, new CListGridErrorRetryListener(this)).setNegativeButton(com.zenvevan.www.client1305663.R.string.close, new CListGridErrorCloseListener(this)).show();
      } catch(Exception e) {
         ;
      }

   }
}
