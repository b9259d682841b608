package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a plain wall row's views (moduleitem_wbwall_default): a title and a picture.
 */
final class DefaultViewHolder {
	final WallAdapter adapter;
	TextView title;
	ImageView image;

	DefaultViewHolder(WallAdapter adapter) {
		this.adapter = adapter;
	}
}
