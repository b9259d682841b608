/*
 * Closes the activity's menu bar on any touch event delivered through the app's own TouchListener
 * interface, whatever the action.
 */
package unnamed;

import android.view.MotionEvent;

import com.zenvevan.www.client1305663.BaseActivity;

public final class BaseTouchListener implements TouchListener{
   private BaseActivity activity;
   
   public BaseTouchListener(final BaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTouch(final MotionEvent event) {
      activity.dismissMenuBar();
   }
}
