/*
 * Click handler that hides the activity's tip layout; GONE removes it from the layout, so it takes
 * no space until it is shown again.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {
   private BaseActivity activity;

   public HideViewClickListener(final BaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(final View v) {
      activity.tipLayout.setVisibility(LinearLayout.GONE);
   }
}
