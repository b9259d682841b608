/*
 * Launches a comment author's ActionItem through ActionLauncher from the comment adapter's
 * activity when the author's avatar is tapped.
 */
package unnamed;

import android.view.View;

final class AvatarClickListener
  implements View.OnClickListener
{
  private WeiboCommentAdapter adapter;
  private WeiboStatus comment;
  AvatarClickListener(WeiboCommentAdapter adapter,WeiboStatus comment)
  {
	this.adapter = adapter;
    this.comment = comment;
  }

  public final void onClick(View v)
  {
	  ActionLauncher.launch(adapter.activity, comment.user.actionItem, null);
  }
}
