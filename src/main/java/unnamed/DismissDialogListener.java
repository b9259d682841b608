/*
 * Close-button listener for CartLoadTask's prompt dialogs that only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissDialogListener implements
		DialogInterface.OnClickListener {

	DismissDialogListener(CartLoadTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
