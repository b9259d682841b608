package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A picture download that could not start at once (the executor refused it or memory ran out);
 * CachedImageLoader keeps it in pendingRequests and CachedImageDownloadTask starts its task again later.
 */
final class DownloadRequest {
	final CachedImageLoader loader;
	final CachedImageDownloadTask task;
	final Context context;
	final String url;
	final Bitmap placeholder;
	final int width;
	final int height;
	final String referer;
	final int mode;

	DownloadRequest(CachedImageLoader loader, CachedImageDownloadTask task, Context context, String url,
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
