/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.BaseActivity;

public final class BaseDialogDismissListener implements DialogInterface.OnClickListener{

   /**
    * The activity is accepted but not kept.
    */
   public BaseDialogDismissListener(final BaseActivity activity) {
   }

   @Override
   public final void onClick(final DialogInterface dialog, final int which) {
      dialog.dismiss();
   }
}
