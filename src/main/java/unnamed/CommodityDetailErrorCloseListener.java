/*
 * Handles the close button of the commodity detail load-error dialog. A click finishes the
 * activity that hosts the detail view, so the user leaves the page instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CommodityDetailPageView;

//----------------------------------------------------------------------------------------------------

final class CommodityDetailErrorCloseListener implements
		DialogInterface.OnClickListener {
	/**
	 * The dialog runnable that created this listener. Its owner task leads to the detail view
	 * whose activity gets finished.
	 */
	private CommodityDetailErrorRunnable errorDialog;

//----------------------------------------------------------------------------------------------------

	CommodityDetailErrorCloseListener(
			CommodityDetailErrorRunnable errorDialog) {
		this.errorDialog = errorDialog;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getActivity(errorDialog.owner.view).finish();
	}

}

//----------------------------------------------------------------------------------------------------
