/*
 * Holds a goods row's icon and name views and is stored as the row's tag so recycled rows skip
 * findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {
	ImageView icon;
	TextView title;
}
