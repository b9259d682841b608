package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a shop wall row's views (moduleitem_wbwall_shop), stored as the row tag.
 */
final class ShopViewHolder {
	final WallAdapter adapter;
	TextView title;
	TextView summary;
	ImageView image;

	ShopViewHolder(WallAdapter adapter) {
		this.adapter = adapter;
	}
}
