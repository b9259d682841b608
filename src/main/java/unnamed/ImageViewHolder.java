/*
 * Holds the icon and title views of one menu row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageViewHolder {
    ImageViewHolder(MenuAdapter parent) {
	}

	ImageView icon;
	TextView title;
}
