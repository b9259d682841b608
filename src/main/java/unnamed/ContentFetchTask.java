/*
 * Background runnable that fetches one page for a CListGridView through AppHelper.fetchList, using
 * the grid's request, page index and load options, and stores the result as the grid's page data.
 * A result that reports failure is passed to PostFetchRunnable, posted on the grid's handler. A
 * successful one goes to CListGridView.postLoadResult. Any exception dismisses the progress
 * dialog, clears the loading flag and posts a CListGridErrorRunnable.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListGridView;

public final class ContentFetchTask implements Runnable {
   final CListGridView gridView;

   public ContentFetchTask(CListGridView gridView) {
      this.gridView = gridView;
   }

   public final void run() {
      // The loading flag is set before fetching, so PagingScrollListener will not start another
      // page while this one is in flight.
      CListGridView.setLoading(this.gridView, true);

      try {
         CListGridView.setPageData(this.gridView, AppHelper.fetchList(CListGridView.getActivity(this.gridView), CListGridView.getRequest(this.gridView), "", CListGridView.getPageIndex(this.gridView), 0, CListGridView.getLoadOptions(this.gridView)));
         // The first-load flag is cleared as soon as fetchList returns, whether the result reports
         // success or not.
         CListGridView.setFirstLoad(this.gridView, false);
         if(!CListGridView.getPageData(this.gridView).result.success) {
            LoadResult status = CListGridView.getPageData(this.gridView).result;
            String message = CListGridView.getPageData(this.gridView).result.message;
            CListGridView.getHandler(this.gridView).post(new PostFetchRunnable(this, status, message));
         } else {
            CListGridView.postLoadResult(this.gridView);
         }
      } catch(Exception e) {
         CListGridView.getProgressDialog(this.gridView).dismiss();
         CListGridView.setLoading(this.gridView, false);
         CListGridView.getHandler(this.gridView).post(new CListGridErrorRunnable(this, e));
      }

   }
}
