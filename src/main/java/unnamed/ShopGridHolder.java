/*
 * Caches a shop grid cell's views and its status badge color. The color persists when a recycled
 * cell is rebound.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ShopGridHolder {

	ImageView image;
	TextView title;
	RelativeLayout layout;
	TextView status;
	TextView promotionPrice;
	TextView originalPrice;
	int statusColor;
}
