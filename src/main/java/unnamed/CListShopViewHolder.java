/*
 * Caches a shop row's views plus the status background color that CListRowAdapter works out from
 * the item's color code.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

//商店清單
final class CListShopViewHolder {
    ImageView icon;
    TextView dealNumber;
    TextView originalPrice;
    TextView promotionPrice;
    ImageView source;
    TextView status;
    TextView title;
    int color;

    CListShopViewHolder(CListRowAdapter cListRowAdapter) {}
}
