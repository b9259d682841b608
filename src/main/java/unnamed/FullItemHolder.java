/*
 * Plain field holder for a list row's icon, text, price, status, layout, badge and thumbnail
 * views; it has no behavior.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FullItemHolder{
	ImageView icon;
	TextView titleView;
	TextView summaryView;
	TextView priceView;
	TextView originalPriceView;
	TextView statusView;
	RelativeLayout layout;
	TextView actionView;
	TextView loadingView;
	ImageView badge;
	ImageView thumb;
}
