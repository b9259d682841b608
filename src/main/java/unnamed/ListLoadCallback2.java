package unnamed;

import com.zenvevan.www.client1305663.view.CListView;

public final class ListLoadCallback2
  implements LoadCallback
{
  private CListView listView;
  
  public ListLoadCallback2(CListView paramCListView)
  {
    this.listView = paramCListView;
  }

  @Override
  public final void onRefresh()
  {
    // Delegates loading to the list view, passing its host activity.
    CListView.startLoad(this.listView, CListView.getActivity(this.listView));
  }
}
