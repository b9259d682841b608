/*
 * Handles the retry button of the content load-error dialog by starting the view's load runnable
 * again on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

//----------------------------------------------------------------------------------------------------

final class ContentShowRetryListener implements DialogInterface.OnClickListener {
	private ContentShowErrorRunnable errorDialog;

//----------------------------------------------------------------------------------------------------

	ContentShowRetryListener(
			ContentShowErrorRunnable errorDialog) {
		this.errorDialog = errorDialog;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Each click starts a fresh Thread. The dialog itself closes through the default button
		// behaviour.
		new Thread(errorDialog.owner.view.loadRunnable).start();
	}

}

//----------------------------------------------------------------------------------------------------
