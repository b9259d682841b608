/*
 * Click handler for a grid image cell. It launches one of the item's actions through
 * ActionLauncher with the adapter's activity. An item whose action list is null or empty does
 * nothing.
 */
package unnamed;

import android.view.View;

final class GridImageClickListener implements View.OnClickListener {
   private ListItem item;
   private GridImageAdapter adapter;

   GridImageClickListener(GridImageAdapter adapter, ListItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   public final void onClick(View view) {
      if(this.item.actions != null && this.item.actions.size() > 0) {
         ActionItem action = (ActionItem)this.item.actions.get(0);

         // Prefer the action marked as default, else the first one
         for(int i = 0; i < this.item.actions.size(); ++i) {
            // The first flagged action wins. For example, with A, B (default) and C (default), B
            // is launched; with A and B and neither flagged, A is launched.
            if(((ActionItem)this.item.actions.get(i)).isDefault) {
               action = (ActionItem)this.item.actions.get(i);
               break;
            }
         }

         if(action != null) {
            ActionLauncher.launch(this.adapter.activity, action, null);
         }
      }

   }
}
