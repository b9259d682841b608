/*
 * Load callback whose refresh restarts loading on its grid view through
 * CListGridView.startLoading.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListGridView;

public final class GridCloseCallback implements LoadCallback {
   private CListGridView gridView;

   public GridCloseCallback(CListGridView gridView) {
      this.gridView = gridView;
   }

   @Override
   public final void onRefresh() {
      CListGridView.startLoading(this.gridView);
   }
}
