/*
 * Toggles one album thumbnail between selected and unselected when it is tapped, and keeps the
 * album view's selection flags, selected-picture list and count label in step. The selected list
 * holds one trailing entry beyond the real picks, so the limit check uses 10 and the label shows
 * size minus one over 9. A new pick is added to the front of that list as a type 1 item whose path
 * is the image id as text.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopAlbumView;

final class AlbumItemClickListener implements View.OnClickListener {
	private AlbumPickerAdapter adapter;
	private AlbumViewHolder holder;
	private int position;
	private int imageId;

	AlbumItemClickListener(AlbumPickerAdapter adapter,
			AlbumViewHolder holder, int position, int imageId) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.imageId = imageId;
	}

	@Override
	public final void onClick(View view) {
		if (this.holder.selectedMark.getVisibility() == View.GONE
				|| this.holder.selectedMark.getVisibility() == View.INVISIBLE) { // 没选中
			// Ten entries means nine real picks plus the trailing one (the label reads 9/9), so a
			// further pick only plays the shake animation.
			if (WeShopAlbumView.getSelectedPics(adapter.album).size() >= 10) {
				WeShopAlbumView.getShakeTarget(adapter.album).startAnimation(
						WeShopAlbumView.getShakeAnimation(adapter.album)); // 开始摇头动画
			} else {
				// The mark's visibility is the selection state that the check above reads on the
				// next tap.
				holder.selectedMark.setVisibility(View.VISIBLE);
				holder.selectedMark.startAnimation(WeShopAlbumView.getSelectAnimation(adapter.album)); // 选中标记开始动画
				WeShopAlbumView.getAlbumData(adapter.album).selectedFlags.set(position, true); // 设为选中
				UploadPicItem albumImage = new UploadPicItem();
				albumImage.path = imageId + "";
				albumImage.type = 1;
				albumImage.progress = 0;
				WeShopAlbumView.getSelectedPics(adapter.album).add(0, albumImage);
				WeShopAlbumView.getSelectedAdapter(adapter.album).notifyDataSetChanged();

			}

		} else {
			holder.selectedMark.setVisibility(View.GONE);
			WeShopAlbumView.getAlbumData(adapter.album).selectedFlags.set(position, false); // 设为未选中
			// The loop stops before the last index, so the trailing entry is never compared; a
			// match is found by the id string that was stored in path when the image was picked.
			for (int i = 0; i < WeShopAlbumView.getSelectedPics(adapter.album).size() - 1; i++) {
				// 从已选列表中移除该图片
				if (((UploadPicItem) WeShopAlbumView.getSelectedPics(adapter.album).get(i)).path
						.equals(imageId + "")) {
					WeShopAlbumView.getSelectedPics(adapter.album).remove(i);
					break;
				}
			}
			WeShopAlbumView.getSelectedAdapter(adapter.album).notifyDataSetChanged();
		}
		WeShopAlbumView.getCountText(adapter.album).setText(WeShopAlbumView.getSelectedPics(adapter.album).size() - 1 + "/9");
		WeShopAlbumView.setSelectedCount(adapter.album, WeShopAlbumView.getSelectedPics(adapter.album).size() - 1);
	}
}
