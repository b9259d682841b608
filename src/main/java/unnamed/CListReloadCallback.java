/*
 * Reload hook for a CListView: when the owner signals a refresh, it restarts the list's load with
 * the view's own activity.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListView;

public final class CListReloadCallback
  implements LoadCallback
{
  private CListView listView;
  
  public CListReloadCallback(CListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onRefresh()
  {
    CListView.startLoad(this.listView, CListView.getActivity(this.listView));
  }
}
