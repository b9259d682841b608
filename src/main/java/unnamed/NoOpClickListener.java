package unnamed;

import android.content.DialogInterface;

//an empty listener that does nothing
public final class NoOpClickListener implements android.content.DialogInterface.OnClickListener {
	/**
	 * Button handler with no action; an AlertDialog button still closes the dialog by itself.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
