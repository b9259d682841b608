/*
 * Treats a touch on the album as a tap when the finger-down and finger-up points are close, and
 * closes the album on a tap.
 */
package unnamed;

import android.view.MotionEvent;

import com.zenvevan.www.client1305663.AlbumActivity;

public final class AlbumTouchListener implements TouchListener {
   private AlbumActivity activity;

   public AlbumTouchListener(final AlbumActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTouch(final MotionEvent event) {
      // The bars toggle on every event passed in, not only on taps.
      activity.toggleBars();
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         AlbumActivity.setDownX(activity, event.getX());
         AlbumActivity.setDownY(activity, event.getY());
      }
      if (event.getAction() == MotionEvent.ACTION_UP) {
         // Both axes must move less than 5 pixels: down at (100,200) and up at (103,198) gives 3
         // and 2, so the album closes.
         if (Math.abs(AlbumActivity.getDownX(activity) - event.getX()) < 5
               && Math.abs(AlbumActivity.getDownY(activity) - event.getY()) < 5) {
            activity.finish();
         }
      }
   }
}
