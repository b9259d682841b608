/*
 * Handles the confirm button of the download prompt. It hands the download URL to the system as an
 * ACTION_VIEW intent, so whichever installed app handles that URI carries out the download.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenvevan.www.client1305663.view.InnerWebView;

//----------------------------------------------------------------------------------------------------

final class InnerWebDownloadConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * Gives access to the web view, and through it to the activity that starts the intent.
	 */
	private InnerWebDownloadListener listener; 
	private String url;
	
//----------------------------------------------------------------------------------------------------

	InnerWebDownloadConfirmListener(InnerWebDownloadListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}
	
//----------------------------------------------------------------------------------------------------

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		// If no app can handle the URI, startActivity throws ActivityNotFoundException to the
		// caller.
		InnerWebView.getActivity(listener.webView).startActivity(intent);
	}
}

//----------------------------------------------------------------------------------------------------
