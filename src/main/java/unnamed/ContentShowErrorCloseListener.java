/*
 * Handles the close button of the content load-error dialog. A click finishes the activity behind
 * the content view, so the user leaves the page rather than retrying.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.ContentShowView;

//----------------------------------------------------------------------------------------------------

final class ContentShowErrorCloseListener implements
		DialogInterface.OnClickListener {
	/**
	 * Source of the view: errorDialog.owner is the ContentLoadTask whose view field holds the
	 * content view.
	 */
	private ContentShowErrorRunnable errorDialog;

//----------------------------------------------------------------------------------------------------

	ContentShowErrorCloseListener(
			ContentShowErrorRunnable errorDialog) {
		this.errorDialog = errorDialog;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ContentShowView.getActivity(errorDialog.owner.view).finish();
	}

}

//----------------------------------------------------------------------------------------------------
