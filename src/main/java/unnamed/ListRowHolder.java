/*
 * Holder for a shop gallery row's title, subtitle and icon views; the package-private constructor
 * ignores its byte argument and forwards to the private one.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * list的每项对象
 */
final class ListRowHolder {
	/**
	 * 标题
	 */
	TextView title;

	/**
	 * 副标题
	 */
	TextView subtitle;

	/**
	 * 图标
	 */
	ImageView icon;

	private ListRowHolder(ShopGalleryAdapter adapter) {
	}

	ListRowHolder(ShopGalleryAdapter adapter, byte unused) {
		this(adapter);
	}

}
