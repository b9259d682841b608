/*
 * Does nothing on click; an AlertDialog button using it simply closes.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
