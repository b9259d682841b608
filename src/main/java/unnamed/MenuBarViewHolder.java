/*
 * Holds one menu bar cell's icon and label views for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuBarViewHolder {

    ImageView icon;
    TextView  label;

    MenuBarViewHolder (MenuBarAdapter adapter) {
    }
}
