/*
 * Refresh callback that has the grid's activity show list info from the grid's current page data,
 * that is, whatever the last fetch stored.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListGridView;

public final class CListGridRefreshCallback implements RefreshCallback {
   private CListGridView gridView;

   public CListGridRefreshCallback(CListGridView gridView) {
      this.gridView = gridView;
   }

   @Override
   public final void refresh() {
      CListGridView.getActivity(this.gridView).showListInfo(CListGridView.getPageData(this.gridView));
   }
}
