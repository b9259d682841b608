/*
 * Touch handler that hides the activity's menu bar on any touch and returns false, so the view
 * still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.BaseActivity;

public final class ShowMenuTouchListener implements View.OnTouchListener {
   private BaseActivity activity;

   public ShowMenuTouchListener(final BaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(final View v, MotionEvent event) {
      activity.menuBar.hide();
      return false;
   }
}
