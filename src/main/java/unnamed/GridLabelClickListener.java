/*
 * Click handler for one label of a CListGridImgTxtView. It selects the label first and then starts
 * loading, so the load sees the new selection.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

final class GridLabelClickListener implements View.OnClickListener {
   private ActionItem item;
   private GridLabelAdapter adapter;

   GridLabelClickListener(GridLabelAdapter adapter, ActionItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   public final void onClick(View view) {
      CListGridImgTxtView.selectLabel(this.adapter.gridView, this.item);
      CListGridImgTxtView.startLoading(this.adapter.gridView);
   }
}
