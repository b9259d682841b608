/*
 * Runnable that GridLoadTask posts to the UI handler after a load throws; it shows an alert with
 * the exception message and Retry and Close buttons wired to the grid listeners.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

final class GridErrorDialog implements Runnable {

	final GridLoadTask task;
	private Exception error;

	GridErrorDialog(final GridLoadTask task, final Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any exception while building or showing the alert is ignored, and in that case no dialog
		// appears.
		try {
			new AlertDialog.Builder(CListGridImgTxtView.getActivity(task.grid))
					.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt) // 标题
					.setMessage(error.getMessage())// 内容
					.setPositiveButton(R.string.retry, new GridErrorRetryListener(
							this)).setNegativeButton(R.string.close,
							new GridErrorCloseListener(this)).show();
		} catch (final Exception e) {

		}
	}
}
