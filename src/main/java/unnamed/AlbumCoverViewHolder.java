/*
 * Holds the thumbnail and label views of one album cover row, kept in the row's view tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.WeShopAlbumCoverView;

public final class AlbumCoverViewHolder {
	ImageView avatar;
	TextView info;
	
	AlbumCoverViewHolder(WeShopAlbumCoverView view) {}
}
