/*
 * Shows the album view's selected pictures as a strip, one view per entry except the list's last
 * entry, which getCount leaves out. Each view's click listener is built with its position, so a
 * tap removes that entry. Only type 1 entries load an image, from their path through the
 * activity's image loader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopAlbumView;

public final class SelectedPicAdapter extends BaseAdapter {
	final WeShopAlbumView album;

	public SelectedPicAdapter(WeShopAlbumView weShopAlbumView) {
		this.album = weShopAlbumView;
	}

	@Override
	public final Object getItem(int position) {
		return album.getSelectedPics(album).get(position);
	}

	// 列表最后一项不显示，所以返回（list的长度-1)
	@Override
	public final int getCount() {
		return album.getSelectedPics(album).size() - 1;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		UploadPicItem albumImage = (UploadPicItem) album.getSelectedPics(album)
				.get(position);
		// A null entry returns convertView unchanged, which is null when no view was recycled.
		if (albumImage == null) {
			return convertView;
		}
		ImageView pic;
		// A recycled view's tag is its ImageView, set when the view was inflated.
		if (convertView != null && convertView.getTag() != null) {
			pic = (ImageView) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(album.getActivity(album)).inflate(
				R.layout.shop_selectedpic_item, null);
			pic = (ImageView) convertView.findViewById(R.id.avatar);
			convertView.setTag(pic);
		}

		if (albumImage.type == 1) {
			album.getActivity(album).imageLoader
					.display(album.getActivity(album), albumImage.path + "", pic, null, 0, 0,
							null, 5);
		}
		convertView.setOnClickListener(new SelectedPicClickListener(this,
				position));

		return convertView;
	}
}
