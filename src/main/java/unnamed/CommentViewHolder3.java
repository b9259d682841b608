package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for comment rows. The adapter argument is ignored.
 */
public final class CommentViewHolder3
{
	  ImageView avatar;
	  TextView name;
	  TextView content;

	  public CommentViewHolder3(WeiboCommentAdapter adapter)
	  {
	  }
}
