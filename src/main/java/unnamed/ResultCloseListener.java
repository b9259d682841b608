package unnamed;

import android.content.DialogInterface;

/**
 * The "close" button of the message dialog shown by ShowResultRunnable: it only closes the
 * dialog.
 */
final class ResultCloseListener implements DialogInterface.OnClickListener {
	private ShowResultRunnable owner;

	ResultCloseListener(ShowResultRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
