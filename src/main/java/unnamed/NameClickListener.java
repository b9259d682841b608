/*
 * Launches a comment author's ActionItem through ActionLauncher when the author's name is tapped,
 * just as AvatarClickListener does for the avatar.
 */
package unnamed;

import android.view.View;

final class NameClickListener
  implements View.OnClickListener
{
	private WeiboCommentAdapter adapter;
  private WeiboStatus comment;

  NameClickListener(WeiboCommentAdapter adapter,WeiboStatus comment)
  {
	  this.adapter = adapter;
	  this.comment = comment;
  }

  public final void onClick(View v)
  {
	  ActionLauncher.launch(adapter.activity, comment.user.actionItem, null);
  }
}
