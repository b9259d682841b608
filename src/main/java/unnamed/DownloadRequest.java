package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A picture download that could not start at once (the executor refused it or memory ran out);
 * ImageLoader2 keeps it in pendingRequests and ImageDownloadTask2 starts its task again later.
 */
final class DownloadRequest {
	final ImageLoader2 loader;
	final ImageDownloadTask2 task;
	final Context context;
	final String url;
	final Bitmap placeholder;
	final int width;
	final int height;
	final String referer;
	final int mode;

	DownloadRequest(ImageLoader2 loader, ImageDownloadTask2 task, Context context, String url,
			Bitmap placeholder, int width, int height, String referer, int mode) {
		this.loader = loader;
		this.task = task;
		this.context = context;
		this.url = url;
		this.placeholder = placeholder;
		this.width = width;
		this.height = height;
		this.referer = referer;
		this.mode = mode;
	}
}
