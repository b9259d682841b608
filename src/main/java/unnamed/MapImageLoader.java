package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a map picture into an ImageView through the screen's CachedImageLoader, asking the map
 * server for the zoom level and size.
 */
public final class MapImageLoader {
	private CachedImageLoader loader;

	public MapImageLoader(CachedImageLoader loader) {
		this.loader = loader;
	}

	/**
	 * url is a map picture URL (AppHelper.buildMapUrl); zoom, and width and height when above 0,
	 * are added to it. referer and mode go on to CachedImageLoader.display.
	 */
	public final void load(Context context, String url, int zoom, ImageView view, int width, int height,
			String referer, int mode) {
		if (url != null && !url.equals("")) {
			url += (url.indexOf('?') < 0 ? "?" : "&") + "Zoom=" + zoom;
			if (width > 0 && height > 0) {
				url += "&Width=" + width + "&Height=" + height;
			}
		}
		loader.display(context, url, view, width, height, referer, mode);
	}
}
