/*
 * Keeps a label row's text and arrow views so the adapter can rebind a recycled row without
 * looking them up again; the adapter argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class CListGridLabelViewHolder {
   TextView textView;
   ImageView arrowView;

   CListGridLabelViewHolder(CListGridLabelAdapter adapter) {
   }
}
