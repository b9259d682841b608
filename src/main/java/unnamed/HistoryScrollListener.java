package unnamed;

import android.widget.AbsListView;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener implements AbsListView.OnScrollListener
{
 public HistoryScrollListener(WeShopMessageHistroyListView p1)
 {
  super();
  this.listView = p1;
 }
 
 private WeShopMessageHistroyListView listView;
 
 @Override
 public final void onScroll(AbsListView p1, int p2, int p3, int p4)
 {
  // Loads the next page only when the top row is visible, more pages remain and no load is
  // running. nextPage runs before the thread starts, so the loader reads the new index.
  if (WeShopMessageHistroyListView.getPageIndex(this.listView) < WeShopMessageHistroyListView.getPageCount(this.listView) && !WeShopMessageHistroyListView.isLoading(
          this.listView) && p2 == 0)
  {
   WeShopMessageHistroyListView.nextPage(this.listView);
   new Thread(WeShopMessageHistroyListView.getLoadRunnable(this.listView)).start();
  }
 }
 
 @Override
 public final void onScrollStateChanged(AbsListView p1, int p2)
 {
 }
}
