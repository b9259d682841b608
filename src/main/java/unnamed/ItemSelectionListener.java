/*
 * Highlights the selected view of an adapter view. The newly selected view gets the
 * listcolor_press background, and the previously selected view is set back to listcolor1, which is
 * read from the resources at selection time. onNothingSelected restores the last view's colour but
 * keeps the reference, so the next selection restores that view once more.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zenvevan.www.client1305663.view.CListGridView;

public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
   private CListGridView listView;
   private int selectedColor;
   private View selectedView;

   public ItemSelectionListener(CListGridView listView) {
      this.listView = listView;
      this.selectedColor = 0;
      this.selectedView = null;
   }

   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      try {
         // The previous view is restored before the new one is marked, so only one view carries
         // the pressed colour at a time.
         if(this.selectedView != null) {
            this.selectedView.setBackgroundColor(this.selectedColor);
         }

         this.selectedColor = this.listView.getResources().getColor(com.zenvevan.www.client1305663.R.color.listcolor1);
         this.selectedView = view;
         this.selectedView.setBackgroundColor(view.getResources().getColor(com.zenvevan.www.client1305663.R.color.listcolor_press));
      } catch(Exception e) {
         ;
      }

   }

   public final void onNothingSelected(AdapterView parent) {
      if(this.selectedView != null) {
         this.selectedView.setBackgroundColor(this.selectedColor);
      }

   }
}
