/*
 * Caches a list row's views; divider is set only when a bottom border is styled.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ListItemHolder
{
	TextView title;
	TextView date;
	ImageView icon;
	TextView summary;
	View divider;
}
