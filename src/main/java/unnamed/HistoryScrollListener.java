/*
 * Loads the next page of older chat history when the list is scrolled to its top row, if more
 * pages remain and no load is running.
 */
package unnamed;

import android.widget.AbsListView;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener implements AbsListView.OnScrollListener
{
 public HistoryScrollListener(WeShopMessageHistroyListView listView)
 {
  super();
  this.listView = listView;
 }
 
 private WeShopMessageHistroyListView listView;
 
 @Override
 public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
 {
  // Example: pageIndex 1, pageCount 3, nothing loading and the first row visible starts a load. At
  // pageIndex 3 of 3 nothing happens.
  if (WeShopMessageHistroyListView.getPageIndex(this.listView) < WeShopMessageHistroyListView.getPageCount(this.listView) && !WeShopMessageHistroyListView.isLoading(
          this.listView) && firstVisibleItem == 0)
  {
   WeShopMessageHistroyListView.nextPage(this.listView);
   // The loading flag is set before the thread starts, because onScroll fires many times during
   // one scroll and must not start a second load.
   WeShopMessageHistroyListView.setLoading(this.listView, true);
   new Thread(WeShopMessageHistroyListView.getLoadRunnable(this.listView)).start();
  }
 }
 
 @Override
 public final void onScrollStateChanged(AbsListView view, int scrollState)
 {
 }
}
