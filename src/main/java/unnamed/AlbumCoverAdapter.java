/*
 * Binds a list of CoverInfo albums to list rows, one row per album, each showing a thumbnail and
 * the album name with a picture count. Rows are recycled through an AlbumCoverViewHolder stored in
 * the view tag. Every bound row gets an AlbumCoverClickListener for its position, and that
 * listener opens the album through this adapter's activity, list and cover view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumCoverAdapter extends BaseAdapter {
	/**
	 * The cover view that owns this adapter; click listeners read the selected pictures through
	 * it.
	 */
	final WeShopAlbumCoverView view;
	
	public List albums;
	public BaseActivity activity;

	public AlbumCoverAdapter(WeShopAlbumCoverView view, List albums, BaseActivity activity) {
	    super();
	    this.view = view;
		this.albums = albums;
		this.activity = activity;
	}

	public final int getCount() {
		return albums.size();
	}

	public final Object getItem(int position) {
		return albums.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CoverInfo cover = (CoverInfo) albums.get(position);
		
		AlbumCoverViewHolder holder = null;
		
		// A recycled row is reused only if it carries a holder tag; otherwise a fresh row is
		// inflated and tagged.
		if(convertView != null && convertView.getTag() != null) {
			holder = (AlbumCoverViewHolder) convertView.getTag();
		}else{
			holder = new AlbumCoverViewHolder(this.view);
			convertView = LayoutInflater.from(activity).inflate(R.layout.shop_albumcover_item,null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.coverAvatar);
			holder.info = (TextView) convertView.findViewById(R.id.coverInfo);
			convertView.setTag(holder);
		}

		// Index 0 of imageIds is neither shown nor counted. For example, imageIds of size 4 shows
		// the picture at index 1 and the label name(3); with size 1 or a null second entry, the
		// camera icon is shown.
		if (cover.imageIds.size() > 1 && cover.imageIds.get(1) != null) {
			activity.imageLoader.display(activity, cover.imageIds.get(1) + "", holder.avatar, null,
					0, 0, null, 5);
		} else {
			holder.avatar.setImageResource(R.drawable.icon_shop_camera);
		}
		holder.info.setText(cover.name + "(" + (cover.imageIds.size() - 1) + ")");
		// A new listener is set on every bind because a recycled row may now stand for a different
		// position.
		convertView.setOnClickListener(new AlbumCoverClickListener(this, position));
		
		return convertView;
	}
}
