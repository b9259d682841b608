/*
 * Feeds the album grid from the album view's data: imageIds gives one cell per id, and
 * selectedFlags gives the matching tick marks. Position 0 is always the camera cell, whatever its
 * id, and taps on it go to CameraClickListener. Every other cell loads its image by id through the
 * activity's imageLoader and sends taps to AlbumItemClickListener. Cells reuse a holder kept in
 * the view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopAlbumView;

public final class AlbumPickerAdapter extends BaseAdapter {
	final WeShopAlbumView album;

	public AlbumPickerAdapter(WeShopAlbumView weShopAlbumView) {
		this.album = weShopAlbumView;
	}

	@Override
	public final Object getItem(int position) {
		return ((Integer) album.getAlbumData(album).imageIds.get(position));
	}

	@Override
	public final int getCount() {
		return this.album.getAlbumData(this.album).imageIds.size();
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder;
		int imageId = (Integer) album.getAlbumData(album).imageIds.get(position);

		// A recycled view without a holder tag is inflated anew rather than cast.
		if (convertView == null || convertView.getTag() == null) {
			holder = new AlbumViewHolder(this);
			convertView = LayoutInflater.from(album.getActivity(album)).inflate(
					R.layout.shop_album_item, null);
			holder.thumb = (ImageView) convertView
					.findViewById(R.id.imgItem);
			// Width and height both set to a quarter of screenWidth make each thumbnail square, so
			// four fit across the screen.
			holder.thumb.getLayoutParams().width = album.getActivity(album).screenWidth / 4;
			holder.thumb.getLayoutParams().height = album.getActivity(album).screenWidth / 4;
			holder.selectedMark = (ImageView) convertView
					.findViewById(R.id.imgSelected);
			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}
		if (position == 0) {
			holder.thumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.thumb.setImageResource(R.drawable.icon_shop_camera);
			holder.thumb.setOnClickListener(new CameraClickListener(this));
			holder.selectedMark.setVisibility(View.GONE);

		} else {

			holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
			album.getActivity(album).imageLoader
					.display(album.getActivity(album), imageId + "", holder.thumb, null, 0, 0, null, 5);
			holder.thumb.setOnClickListener(new AlbumItemClickListener(this,
					holder, position, imageId));

			// With an id of 0 the selection mark keeps whatever state the recycled view had.
			// selectedFlags must have an entry for each position with a nonzero id.
			if (imageId != 0) {
				if (((Boolean) album.getAlbumData(album).selectedFlags.get(position))
						.booleanValue()) {
					holder.selectedMark.setVisibility(View.VISIBLE);
				} else {
					holder.selectedMark.setVisibility(View.GONE);
				}
			}
		}

		return convertView;
	}
}
