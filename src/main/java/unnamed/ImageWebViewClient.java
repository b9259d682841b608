/*
 * Reports WebView load errors to the image viewer's user as a long toast and keeps the default
 * page-finished behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zenvevan.www.client1305663.ImageViewerActivity;
import com.zenvevan.www.client1305663.R;

public final class ImageWebViewClient extends WebViewClient {
	private ImageViewerActivity activity;

	public ImageWebViewClient(final ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivedError(final WebView view, final int errorCode, final String description,
			final String failingUrl) {
		// The toast text is the localized wrong string, a colon and the WebView's error
		// description; errorCode and failingUrl are not shown.
		Toast.makeText(activity, activity.getString(R.string.wrong) + ": " + description, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
	}
}
