/*
 * Dialog button handler that takes no action of its own; the activity argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.BaseActivity;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {

   public EmptyDialogListener(final BaseActivity activity) {
   }

   @Override
   public final void onClick(final DialogInterface dialog, final int which) {
   }
}
