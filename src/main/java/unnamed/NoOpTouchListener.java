/*
 * Touch listener that never consumes an event, returning false so the view's normal click and
 * scroll handling still runs; the grid view argument is not stored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.view.CListGridView;

public final class NoOpTouchListener implements View.OnTouchListener {
   public NoOpTouchListener(CListGridView gridView) {
   }

   public final boolean onTouch(View view, MotionEvent event) {
      return false;
   }
}
