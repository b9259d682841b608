/*
 * Caches a gallery cell's views, stored as the cell's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryItemHolder {

	TextView text;
	ImageView image;

}
