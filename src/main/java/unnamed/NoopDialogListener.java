/*
 * Dialog button listener with no action; the shake alert's close button still dismisses the dialog
 * as alert buttons do.
 */
package unnamed;

import android.content.DialogInterface;

final class NoopDialogListener implements DialogInterface.OnClickListener {
	
	NoopDialogListener(ShakeAlertTask task) {
	}
	public void onClick(DialogInterface dialog, int whichButton) {

	}
}
