/*
 * Handles a tap on the comment list's load-more row: the progress dialog is shown and the detail
 * view's reload task starts on a new thread.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

final class MoreClickListener
  implements View.OnClickListener
{
	  private WeiboCommentAdapter adapter;

  MoreClickListener(WeiboCommentAdapter adapter)
  {
	this.adapter = adapter;
  }

  public final void onClick(View v)
  {
	WeiboDetailPageView.getProgressDialog(adapter.detailView).show();
	new Thread(WeiboDetailPageView.getReloadTask(adapter.detailView)).start();
  }
}
