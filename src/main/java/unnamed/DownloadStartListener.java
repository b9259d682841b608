/*
 * Intercepts file downloads requested by the web view and asks the user before anything is
 * fetched, instead of downloading inside the app.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.main;

public final class DownloadStartListener implements DownloadListener {
	final main main;

	public DownloadStartListener(main main) {
		this.main = main;
	}

	/**
	 * Only the URL is used; the user agent, content disposition, MIME type and length are ignored.
	 * Confirming opens the URL externally, and cancelling does nothing.
	 */
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(main)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(R.string.warnstring3)
				.setPositiveButton(R.string.ensure,
						new DownloadConfirmClickListener(this, url))
				.setNegativeButton(R.string.cancel,
						new DownloadCancelClickListener(this)).show();
	}
}
