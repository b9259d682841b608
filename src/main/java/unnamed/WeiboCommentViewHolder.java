/*
 * Holds the avatar, name and text views of one comment row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class WeiboCommentViewHolder
{
	  ImageView avatar;
	  TextView name;
	  TextView content;

	  public WeiboCommentViewHolder(WeiboCommentAdapter adapter)
	  {
	  }
}
