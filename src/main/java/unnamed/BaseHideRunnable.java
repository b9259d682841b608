/*
 * Hides the activity's tip layout when run; GONE also frees the space the layout took.
 */
package unnamed;

import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.BaseActivity;

public final class BaseHideRunnable implements Runnable {
   private BaseActivity activity;

   public BaseHideRunnable(final BaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      activity.tipLayout.setVisibility(LinearLayout.GONE);
   }
}
