/*
 * Adapter that turns a CListGalleryView's image list into fixed-size ImageView cells. Each cell
 * loads its picture through the activity's image loader at the gallery's width and height. Tapping
 * a cell passes its image entry to GalleryImageClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 相册图片适配器
 */
public final class GalleryImageAdapter extends BaseAdapter {
	/**
	 * 相册
	 */
	final CListGalleryView gallery;

	/**
	 * Fetched once in the constructor and never refreshed by this adapter; getCount and getItem
	 * both read this field.
	 */
	ArrayList images;

	/**
	 * 活动
	 */
	private BaseActivity activity;

	GalleryImageAdapter(final CListGalleryView gallery,
			final BaseActivity activity) {
		super();
		this.gallery = gallery;
		this.images = CListGalleryView.getImageList(gallery);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return images.size();
	}

	@Override
	public final Object getItem(final int position) {
		return images.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		final ImageView cell;
		if (convertView == null) {
			// New cells are built only when there is no recycled view; a null entry at this
			// position returns null instead of a cell.
			final Entry image = (Entry) images.get(position);
			if (image == null) {
				return null;
			} else {
				cell = new ImageView(activity);
				cell.setLayoutParams(new Gallery.LayoutParams(
						CListGalleryView.getImageWidth(gallery),
						CListGalleryView.getImageHeight(gallery)));
				cell.setAdjustViewBounds(false);
				// The CENTER scale type with adjustViewBounds off keeps the image unscaled and
				// centred inside the fixed-size cell.
				cell.setScaleType(ImageView.ScaleType.CENTER);
			}
		} else {
			cell = (ImageView) convertView;
		}
		final Entry image = (Entry) images.get(position);
		// The requested image URL is sized to the same width and height as the cell's layout
		// params.
		activity.imageLoader.display(activity, AppHelper.getImageUrl(activity,
				image.image, CListGalleryView.getImageWidth(gallery),
				CListGalleryView.getImageHeight(gallery)), cell, activity.icon, 0, 0,
				null, 0);
		cell.setClickable(true);
		// A new listener is attached on every bind, so a recycled cell always refers to the entry
		// at its current position.
		cell.setOnClickListener(new GalleryImageClickListener(this, image));
		return cell;
	}
}
