/*
 * Passes WebView load progress on to the activity's window progress.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenvevan.www.client1305663.ImageViewerActivity;

public final class ImageWebChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;

	public ImageWebChromeClient(final ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(final WebView view, final int newProgress) {
		// WebView reports progress from 0 to 100 while setProgress takes 0 to 10000, so 50 becomes
		// 5000.
		activity.setProgress(newProgress * 100);
	}
}
