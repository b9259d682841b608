/*
 * Intercepts downloads started by the content view's web page and asks the user to confirm them
 * first in a prompt dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener {
	final ContentShowView contentView;

	public ContentDownloadListener(ContentShowView contentShowView)
	{
	  this.contentView = contentShowView;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		// Only the URL is kept, for the confirm button, which opens it with ACTION_VIEW. The user
		// agent, content disposition, MIME type and length are ignored, and the cancel button does
		// nothing.
		new AlertDialog.Builder(ContentShowView.getActivity(this.contentView)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(ContentShowView.getActivity(this.contentView).getString(R.string.warnstring3)).setPositiveButton(R.string.ensure, new ContentDownloadConfirmListener(this,url)).setNegativeButton(R.string.cancel, new EmptyDialogClickListener(this)).show();
	}
 
}
