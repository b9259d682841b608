/*
 * Handles the confirm button of the module page download prompt. It opens the download URL with an
 * ACTION_VIEW intent started from the page's activity, leaving the download to whichever app
 * handles the URI.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenvevan.www.client1305663.view.ModulePageView;

//----------------------------------------------------------------------------------------------------

final class ModulePageDownloadConfirmListener implements
		DialogInterface.OnClickListener {
	/**
	 * The parent listener, kept for its view field, which leads to the activity.
	 */
	private ModulePageDownloadListener listener;
	private String url;

//----------------------------------------------------------------------------------------------------

	ModulePageDownloadConfirmListener(ModulePageDownloadListener listener,
			String url) {
		this.listener = listener;
		this.url = url;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri content_url = Uri.parse(url);
		intent.setData(content_url);
		// Throws ActivityNotFoundException if no app can handle the URI.
		ModulePageView.getActivity(listener.view).startActivity(intent);
	}
}

//----------------------------------------------------------------------------------------------------
