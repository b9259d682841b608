/*
 * Positive button of the download prompt. It hands the stored download URL to the system as an
 * ACTION_VIEW intent, started from the content view's activity, so an installed app that handles
 * the URL takes over.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenvevan.www.client1305663.view.ContentShowView;

final class ContentDownloadConfirmListener implements DialogInterface.OnClickListener {
	private ContentDownloadListener listener;
	private String url;

	ContentDownloadConfirmListener(ContentDownloadListener downloadStartListener2, String url) {
		this.listener = downloadStartListener2;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){
		Intent downfileIntent = new Intent(Intent.ACTION_VIEW);
		downfileIntent.setData(Uri.parse(this.url));
		ContentShowView.getActivity(this.listener.contentView).startActivity(downfileIntent);
	}
}
