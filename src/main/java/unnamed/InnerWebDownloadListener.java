/*
 * Intercepts downloads started in the in-app web view and asks the user first. The prompt has a
 * confirm button, which opens the URL through InnerWebDownloadConfirmListener, and a cancel
 * button, which does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.InnerWebView;

//----------------------------------------------------------------------------------------------------

public final class InnerWebDownloadListener implements DownloadListener {
	/**
	 * Package-visible so the confirm listener can reach the hosting activity.
	 */
	final InnerWebView webView;

//----------------------------------------------------------------------------------------------------

	public InnerWebDownloadListener(InnerWebView webView) {
		this.webView = webView;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is passed on; the user agent, content disposition, MIME type and length are
		// not used.
		new AlertDialog.Builder(InnerWebView.getActivity(webView)).setIcon(
				R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(
				R.string.warnstring3).setPositiveButton(R.string.ensure,
				new InnerWebDownloadConfirmListener(this, url)).setNegativeButton(
						R.string.cancel,
				new InnerWebDownloadCancelListener(this)).show();
	}
//----------------------------------------------------------------------------------------------------

}
