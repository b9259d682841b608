/*
 * Handles the update notice's negative button by doing nothing, so the dialog just closes.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
		
    	DismissListener(UpdateNoticeDialog nothing) {
    	}
    	public final void onClick(DialogInterface dialog, int whichButton) {
        }
    }
