/*
 * Dismisses the dialog it is attached to; PayOrderTask uses it for the install prompt's cancel
 * button.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	DismissClickListener(PayOrderTask task){
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
