package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of the file confirmation: nothing beyond the dialog closing itself; the listener
 * argument is not kept.
 */
final class CancelFileActionListener implements DialogInterface.OnClickListener {
	CancelFileActionListener(FileItemClickListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
