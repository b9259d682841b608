/*
 * Handles the retry button of the module page error dialog. It shows the loading dialog again and
 * restarts the page's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.ModulePageView;

//----------------------------------------------------------------------------------------------------

final class ModulePageRetryListener implements DialogInterface.OnClickListener {
	private ModulePageErrorRunnable errorDialog;

//----------------------------------------------------------------------------------------------------

	ModulePageRetryListener(
			ModulePageErrorRunnable errorDialog) {
		this.errorDialog = errorDialog;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is shown before the thread starts, so it is up before the background load can
		// dismiss it. While a load is still running, the load runnable's loading flag turns the
		// new thread away.
		ModulePageView.getLoadingDialog(errorDialog.owner.view).show();
		new Thread(ModulePageView.getLoadRunnable(errorDialog.owner.view)).start();
	}

}

//----------------------------------------------------------------------------------------------------
