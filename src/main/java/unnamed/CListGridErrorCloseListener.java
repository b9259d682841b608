/*
 * Dialog button handler for a failed grid load: it finishes the activity that owns the grid view,
 * which it reaches through the error runnable's fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListGridView;

final class CListGridErrorCloseListener implements DialogInterface.OnClickListener {
   private CListGridErrorRunnable dialogListener;

   CListGridErrorCloseListener(CListGridErrorRunnable dialogListener) {
      this.dialogListener = dialogListener;
   }

   public final void onClick(DialogInterface dialog, int which) {
      CListGridView.getActivity(this.dialogListener.fetchTask.gridView).finish();
   }
}
