/*
 * Caches a share grid cell's icon and label views so recycled cells skip lookups; the activity
 * argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.ShareActivity;

public final class ShareViewHolder {
	ImageView icon;
	TextView label;
	
	ShareViewHolder(ShareActivity activity){
	}
}
