/*
 * Cancel-button listener for the download prompt; it does nothing, so the button only dismisses
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadCancelClickListener implements DialogInterface.OnClickListener {
	DownloadCancelClickListener(DownloadStartListener adapter) {
	}
	public final void onClick(DialogInterface dialog, int which) {
	}
}
