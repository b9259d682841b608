/*
 * Closes the dialog on any button press, whatever the value of which.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeShopCommentListView;

public final class CommentListDismissListener implements DialogInterface.OnClickListener {
   public CommentListDismissListener(WeShopCommentListView view) {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
