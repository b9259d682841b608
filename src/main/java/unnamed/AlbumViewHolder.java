/*
 * Caches the selection mark and thumbnail image views of one album grid cell.
 */
package unnamed;

import android.widget.ImageView;

final class AlbumViewHolder {
	ImageView selectedMark;
	ImageView thumb;

	AlbumViewHolder(AlbumPickerAdapter adapter2) {
	}
}
