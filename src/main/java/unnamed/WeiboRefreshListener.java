/*
 * On refresh, shifts the detail page's activity content by the view's current scroll offset,
 * through BaseActivity.shiftContent.
 */
package unnamed;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

public final class WeiboRefreshListener
  implements RefreshCallback
{

  private WeiboDetailPageView detailView;

  public WeiboRefreshListener(WeiboDetailPageView fragment)
  {
    this.detailView = fragment;
  }

  public final void refresh()
  {
    BaseActivity.shiftContent(WeiboDetailPageView.getActivity(detailView), WeiboDetailPageView.getScrollOffset(this.detailView));
  }
}
