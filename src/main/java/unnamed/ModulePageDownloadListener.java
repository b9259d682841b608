/*
 * Intercepts downloads in the module page web view with a prompt. Confirm hands the URL to
 * ModulePageDownloadConfirmListener, which opens it through the system; cancel goes to
 * ModulePageDownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ModulePageView;

//----------------------------------------------------------------------------------------------------

public final class ModulePageDownloadListener implements DownloadListener {
	/**
	 * Package-visible so the confirm listener can reach the activity.
	 */
	final ModulePageView view;

//----------------------------------------------------------------------------------------------------

	public ModulePageDownloadListener(ModulePageView view) {
		this.view = view;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is used; the user agent, content disposition, MIME type and length are
		// ignored.
		new AlertDialog.Builder(ModulePageView.getActivity(view)).setIcon(
				R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(
				R.string.warnstring3).setPositiveButton(R.string.ensure,
				new ModulePageDownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel,
						new ModulePageDownloadCancelListener(this)).show();
	}
}

//----------------------------------------------------------------------------------------------------
