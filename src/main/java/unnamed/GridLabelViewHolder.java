/*
 * Caches a label row's arrow and text views for GridLabelAdapter; the adapter passed in is not
 * kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridLabelViewHolder {
   ImageView arrowView;
   TextView textView;

   GridLabelViewHolder(GridLabelAdapter adapter) {}
}
