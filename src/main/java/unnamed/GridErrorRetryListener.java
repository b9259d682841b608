/*
 * Retry button of the grid's load-error dialog: it shows the grid's progress dialog again and runs
 * the grid's load task once more on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

final class GridErrorRetryListener implements DialogInterface.OnClickListener {

	private GridErrorDialog dialog;

	GridErrorRetryListener(final GridErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		CListGridImgTxtView.getProgressDialog(this.dialog.task.grid).show();
		new Thread(CListGridImgTxtView.getLoadTask(this.dialog.task.grid)).start();
	}
}
