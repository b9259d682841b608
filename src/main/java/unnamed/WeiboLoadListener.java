/*
 * Answers the LoadCallback refresh by asking the detail view to load its detail again with its
 * activity.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

public final class WeiboLoadListener
  implements LoadCallback
{

  private WeiboDetailPageView detailView;

  public WeiboLoadListener(WeiboDetailPageView fragment)
  {
    this.detailView = fragment;
  }

  public final void onRefresh()
  {
    WeiboDetailPageView.loadDetail(this.detailView, WeiboDetailPageView.getActivity(this.detailView));
  }
}
