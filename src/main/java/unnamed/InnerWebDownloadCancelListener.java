/*
 * Handles the cancel button of the download prompt; its click does nothing beyond the dialog's own
 * dismissal.
 */
package unnamed;

import android.content.DialogInterface;

final class InnerWebDownloadCancelListener implements DialogInterface.OnClickListener {
	InnerWebDownloadCancelListener(InnerWebDownloadListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
};
