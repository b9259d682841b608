/*
 * Starts loading the next page of a CListView when the user scrolls to the last row. If more pages
 * remain and no load is running, it turns that last row into a loading indicator, advances the
 * page and starts the view's load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListView;

public final class ListScrollListener implements AbsListView.OnScrollListener
{
  private CListView listView;
  
  public ListScrollListener(CListView listview)
  {
    listView = listview;
  }

  @Override
  public final void onScroll(AbsListView list, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // This fires only when the list is longer than the screen, the last row is visible, and the
    // first visible position differs from the last trigger. Example: with 10 of 30 rows visible
    // and the first at 20, it fires once, and repeat callbacks at 20 are ignored.
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListView.getLastFirstVisible(this.listView)))
    {
      CListView.setLastFirstVisible(this.listView, firstVisibleItem);
      // The loading flag stops a second load thread from starting while a page is still being
      // fetched.
      if ((CListView.getPage(this.listView) < CListView.getPageCount(this.listView)) && (!CListView.isLoading(this.listView)))
      {
        // The last visible child is the list's final row here; its content views are hidden and
        // its loading view is shown.
        View view = list.getChildAt(visibleItemCount - 1);
        CListView.setRefreshing(this.listView, false);
        view.findViewById(R.id.listicon).setVisibility(View.GONE);
        view.findViewById(R.id.title).setVisibility(View.GONE);
        view.findViewById(R.id.summary).setVisibility(View.GONE);
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        CListView.nextPage(this.listView);
        CListView.setLoading(this.listView, true);
        new Thread(CListView.getLoadTask(this.listView)).start();
      }
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
