/*
 * Caches a grid cell's icon and label views, and is kept as the cell's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
    ImageView image;

    TextView text;

    ItemViewHolder(ItemGridAdapter adapter) {}
}
