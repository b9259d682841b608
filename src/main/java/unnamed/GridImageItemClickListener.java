/*
 * Drill-down click for an entry cell. It resets the grid to page 1, points the shared request at
 * the entry's id as its source, asks for the current lists to be cleared on load, then shows the
 * progress dialog and runs the grid's load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CListGridView;

final class GridImageItemClickListener implements View.OnClickListener {
   private Entry item;
   private GridImageItemAdapter adapter;

   GridImageItemClickListener(GridImageItemAdapter adapter, Entry item) {
      this.adapter = adapter;
      this.item = item;
   }

   public final void onClick(View view) {
      // All request and paging state is written before the thread starts, because the load task
      // reads it from the grid view.
      CListGridView.setPageIndex(this.adapter.gridView, 1);
      CListGridView.getRequest(this.adapter.gridView).sourceId = this.item.id;
      CListGridView.setClearOnLoad(this.adapter.gridView, true);
      CListGridView.getProgressDialog(this.adapter.gridView).show();
      (new Thread(CListGridView.getLoadTask(this.adapter.gridView))).start();
   }
}
