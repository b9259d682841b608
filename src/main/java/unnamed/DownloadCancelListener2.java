package unnamed;

import android.content.DialogInterface;

/**
 * No-op; cancelling closes the dialog, and nothing is downloaded.
 */
final class DownloadCancelListener2 implements DialogInterface.OnClickListener {
	DownloadCancelListener2(InnerWebDownloadListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
};
