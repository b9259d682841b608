/*
 * No-op cancel handler for the download prompt; the alert dialog dismisses itself when the button
 * is pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

	EmptyDialogClickListener(ContentDownloadListener downloadStartListener2) {}

	@Override
	public final void onClick(DialogInterface dialog, int which){}
}
