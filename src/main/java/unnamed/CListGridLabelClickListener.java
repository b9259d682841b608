/*
 * Click handler for one label in the grid's label strip. It selects the label on the grid view
 * first and then starts loading, so the load runs with the new selection.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CListGridView;

final class CListGridLabelClickListener implements View.OnClickListener {
   private CListGridLabelAdapter adapter;
   private ActionItem item;

   CListGridLabelClickListener(CListGridLabelAdapter adapter, ActionItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   public final void onClick(View view) {
      CListGridView.selectLabel(this.adapter.gridView, this.item);
      CListGridView.startLoading(this.adapter.gridView);
   }
}
