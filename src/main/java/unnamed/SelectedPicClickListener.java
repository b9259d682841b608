/*
 * Removes a tapped picture from the selected list and refreshes the count label and the strip. For
 * a type 1 entry it first clears every album flag whose image id, as text, equals the entry's
 * path, so the album grid stops marking it.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopAlbumView;

final class SelectedPicClickListener implements View.OnClickListener {
	private SelectedPicAdapter adapter;
	private int position;

	SelectedPicClickListener(SelectedPicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		if (((UploadPicItem) WeShopAlbumView.getSelectedPics(adapter.album).get(position)).type == 1) {
			// 在相册列表中取消对应图片的选中状态
			for (int i = 0; i < WeShopAlbumView.getAlbumData(adapter.album).imageIds.size(); i++) {
				if (("" + WeShopAlbumView.getAlbumData(adapter.album).imageIds.get(i))
						.equals(((UploadPicItem) WeShopAlbumView.getSelectedPics(adapter.album).get(position)).path)) {
					WeShopAlbumView.getAlbumData(adapter.album).selectedFlags.set(i, false);
				}
			}
			WeShopAlbumView.getAlbumAdapter(adapter.album).notifyDataSetChanged();
		}

		WeShopAlbumView.getSelectedPics(adapter.album).remove(position);
		// The count is read after the removal: four entries become three, and the label shows 2/9
		// because getCount leaves out the last entry.
		WeShopAlbumView.setSelectedCount(adapter.album, adapter.getCount());
		WeShopAlbumView.getCountText(adapter.album).setText(adapter.getCount() + "/9");
		WeShopAlbumView.getSelectedAdapter(adapter.album).notifyDataSetChanged();
	}
}
