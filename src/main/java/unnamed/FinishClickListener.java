/*
 * Click handler that finishes the activity it was built with, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.BaseActivity;

public final class FinishClickListener implements View.OnClickListener {
   private BaseActivity activity;

   public FinishClickListener(final BaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(final View v) {
      activity.finish();
   }
}
