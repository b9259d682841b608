/*
 * Keeps the album's page counter and the main view's touch state in step with the gallery
 * selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zenvevan.www.client1305663.AlbumActivity;

final class AlbumItemSelectedListener implements AdapterView.OnItemSelectedListener {
   private AlbumLayout layout;

   /**
    * The activity argument is not kept; the listener reaches the activity through layout.
    */
   AlbumItemSelectedListener(final AlbumLayout layout, final AlbumActivity activity) {
      this.layout = layout;
   }

   @Override
   public final void onItemSelected(final AdapterView parent, final View view, final int position, final long id) {
      // Only the first picture leaves mainView touchable.
      if (position == 0) {
         layout.activity.mainView.setTouchable(true);
      } else {
         layout.activity.mainView.setTouchable(false);
      }
      // Positions are zero-based, so selecting position 2 in a five-picture list shows 3/5.
      AlbumActivity.getNumberView(layout.activity)
            .setText(position + 1 + "/" + AlbumActivity.getPicList(layout.activity).length);
   }

   @Override
   public final void onNothingSelected(final AdapterView parent) {
   }
}
