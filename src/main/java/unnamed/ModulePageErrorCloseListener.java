/*
 * Handles the button of the module page error dialog labelled with the closeapp string. A click
 * finishes the activity that hosts the module page view.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.ModulePageView;

//----------------------------------------------------------------------------------------------------

final class ModulePageErrorCloseListener implements
		DialogInterface.OnClickListener {
	/**
	 * Its owner is the ModulePageLoadRunnable that failed, whose view field leads to the activity.
	 */
	private ModulePageErrorRunnable errorDialog;

//----------------------------------------------------------------------------------------------------

	ModulePageErrorCloseListener(
			ModulePageErrorRunnable errorDialog) {
		this.errorDialog = errorDialog;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getActivity(errorDialog.owner.view).finish();
	}

}

//----------------------------------------------------------------------------------------------------
