package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * The placeholder an ImageView shows while its picture downloads. It remembers the download task
 * bound to the view, so CachedImageLoader can cancel a stale task and a finished task can check it is
 * still the one the view waits for.
 */
final class DownloadDrawable extends BitmapDrawable {
	private final WeakReference taskRef;

	DownloadDrawable(Bitmap placeholder, CachedImageDownloadTask task) {
		super(placeholder);
		this.taskRef = new WeakReference(task);
	}

	final CachedImageDownloadTask getDownloadTask() {
		return (CachedImageDownloadTask) taskRef.get();
	}
}
