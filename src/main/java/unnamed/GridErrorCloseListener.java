/*
 * Close button of the grid's load-error dialog: it finishes the grid's activity, reached through
 * the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

final class GridErrorCloseListener implements DialogInterface.OnClickListener {
	private GridErrorDialog dialog;

	GridErrorCloseListener(GridErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// this.dialog is the GridErrorDialog field, not the DialogInterface parameter that shadows
		// it.
		CListGridImgTxtView.getActivity(this.dialog.task.grid).finish();
	}

}
