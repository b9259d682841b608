package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a forum wall row's views (moduleitem_wbwall_forum), stored as the row tag.
 */
final class ForumViewHolder {
	final WallAdapter adapter;
	TextView title;
	TextView content;
	TextView date;
	ImageView image;

	ForumViewHolder(WallAdapter adapter) {
		this.adapter = adapter;
	}
}
