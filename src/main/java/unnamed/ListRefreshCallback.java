/*
 * Refresh hook for a CListView: it has the list's activity show the list info for the view's
 * current data.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListView;

public final class ListRefreshCallback
  implements RefreshCallback
{
  private CListView listView;
  
  public ListRefreshCallback(CListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void refresh()
  {
    CListView.getActivity(this.listView).showListInfo(CListView.getData(this.listView));
  }
}
