/*
 * Dialog button handler that finishes the alarm alert activity, whatever button or dialog fired
 * it.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
   private AlarmAlert alert;

   public AlarmDismissListener(final AlarmAlert alert) {
      this.alert = alert;
   }

   @Override
   public final void onClick(final DialogInterface dialog, final int which) {
      alert.finish();
   }
}
