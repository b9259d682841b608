/*
 * Handles choices in a dialog built from a LoadResult's actions. An index below the action count
 * launches that action through ActionLauncher. The index just past the actions starts the grid's
 * load task on a new thread, but only when the result's isEnd is false. For example, with 3
 * actions, choices 0 to 2 launch actions and choice 3 starts a load.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListGridView;

public final class ItemDialogListener implements DialogInterface.OnClickListener {
   private Context context;
   private CListGridView gridView;
   private CharSequence[] labels;
   private LoadResult section;

   public ItemDialogListener(CListGridView gridView, LoadResult section, Context context, CharSequence[] labels) {
      this.gridView = gridView;
      this.section = section;
      this.context = context;
      this.labels = labels;
   }

   public final void onClick(DialogInterface dialog, int which) {
      if(which < this.section.actions.size()) {
         ActionLauncher.launch(this.context, (ActionItem)this.section.actions.get(which), null);
      } else if(which == this.section.actions.size() && !this.section.isEnd) {
         (new Thread(CListGridView.getLoadTask(this.gridView))).start();
      } else {
         CharSequence[] labels = this.labels;
      }

   }
}
