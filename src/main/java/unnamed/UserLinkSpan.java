/*
 * A clickable text span for a user link on the detail page. A tap launches the user's ActionItem
 * from the page's activity, and the span is drawn without underline in a fixed, fully opaque
 * colour.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

public final class UserLinkSpan extends ClickableSpan
{

  private WeiboDetailPageView detailView;
  private ActionItem user;

  public UserLinkSpan(WeiboDetailPageView weiboDetailPageView,ActionItem user)
  {
    super();
    detailView = weiboDetailPageView;
    this.user = user;
  }

  public final void onClick(View widget)
  {
	ActionLauncher.launch(WeiboDetailPageView.getActivity(detailView), this.user, null);
  }

  public final void updateDrawState(TextPaint ds)
  {
    super.updateDrawState(ds);
    ds.setUnderlineText(false);
    ds.setARGB(255, 61, 174, 254);
  }
}
