/*
 * Scroll listener that pages a CListGridView. Once the end of the list is on screen, it advances
 * the page index and starts the grid's load task on a new thread, keeping the items already
 * loaded.
 */
package unnamed;

import android.widget.AbsListView;

import com.zenvevan.www.client1305663.view.CListGridView;

public final class PagingScrollListener implements AbsListView.OnScrollListener {
   private CListGridView gridView;

   public PagingScrollListener(CListGridView gridView) {
      this.gridView = gridView;
   }

   /**
    * The trigger needs a list longer than the screen, the last item visible, and a first-visible
    * position not handled yet. For example, with 30 items and 12 visible from position 18, 18 + 12
    * = 30 fires once, and later calls at 18 are skipped.
    */
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Loads the next page once the end of the list becomes visible
      if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridView.getLastScrollPosition(this.gridView)) {
         // The position is remembered even when no load starts, so the same position will not try
         // again.
         CListGridView.setLastScrollPosition(this.gridView, firstVisibleItem);
         // A load starts only while pages remain and no load is in progress.
         if(CListGridView.getPageIndex(this.gridView) < CListGridView.getPageCount(this.gridView) && !CListGridView.isLoading(this.gridView)) {
            // Clear-on-load is off so the new page is appended. Loading is set before the thread
            // starts, so a quick second onScroll cannot start a duplicate load.
            CListGridView.setClearOnLoad(this.gridView, false);
            CListGridView.setLoading(this.gridView, true);
            CListGridView.nextPage(this.gridView);
            CListGridView.getProgressDialog(this.gridView).show();
            (new Thread(CListGridView.getLoadTask(this.gridView))).start();
         }

      }
   }

   public final void onScrollStateChanged(AbsListView view, int scrollState) {
   }
}
