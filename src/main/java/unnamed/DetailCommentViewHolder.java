/*
 * Holds the views of one comment row of the goods detail page, so a reused row needs no new
 * look-ups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class DetailCommentViewHolder
{
    ImageView avatar;
    TextView nameView;
    ImageView infoIcon;
    TextView contentView;
    TextView dateView;
    ImageView menuIcon;
    TextView deleteButton;

    DetailCommentViewHolder(CommentListAdapter adapter) {}
}
