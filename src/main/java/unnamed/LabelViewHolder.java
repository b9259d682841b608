package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached text and arrow views of one labelitem row, kept as the row's tag.
 */
final class LabelViewHolder {
   TextView textView;
   ImageView arrowView;

   LabelViewHolder(LabelAdapter adapter) {
   }
}
