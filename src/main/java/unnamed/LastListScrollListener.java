/*
 * Loads the next page of WeShopMessageLastListView when the list is scrolled to its bottom, but
 * only if the rows do not all fit on screen.
 */
package unnamed;

import android.widget.AbsListView;

import com.zenvevan.www.client1305663.view.WeShopMessageLastListView;

public final class LastListScrollListener implements AbsListView.OnScrollListener
{
 public LastListScrollListener(WeShopMessageLastListView listView)
 {
  super();
  this.listView = listView;
 }
 
 private WeShopMessageLastListView listView;
 
 @Override
 public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
 {
  // Example: 8 rows visible out of 20, with first visible row 12, gives 12 + 8 = 20 and triggers a
  // load. If all 20 rows are visible, no load starts.
  if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount))
  {
   // The single & evaluates both sides, but it gives the same result as && here.
   if ((WeShopMessageLastListView.getPageIndex(this.listView) < WeShopMessageLastListView.getPageCount(this.listView)) & !WeShopMessageLastListView.isLoading(this.listView))
   {
    WeShopMessageLastListView.nextPage(this.listView);
    // The loading flag is set before the thread starts, so repeated onScroll calls at the bottom
    // do not start a second load.
    WeShopMessageLastListView.setLoading(this.listView, true);
    new Thread(WeShopMessageLastListView.getLoadRunnable(this.listView)).start();
   }
  }
 }
 
 @Override
 public final void onScrollStateChanged(AbsListView view, int scrollState)
 {
 }
}
