/*
 * Posted by the load task after an exception, it shows an alert built from the exception's
 * message, with a retry button that restarts the load and a close button that finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

final class WeiboDetailErrorRunnable implements Runnable {

	final WeiboDetailLoadTask owner;
	private Exception error;

	WeiboDetailErrorRunnable(WeiboDetailLoadTask task, Exception error) {
		owner = task;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(owner.view))
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry, new WeiboDetailErrorRetryListener(this))
					.setNegativeButton(R.string.close, new WeiboDetailErrorCloseListener(this)).show();
		} catch (Exception e) {
			// A failure while building or showing the dialog is only printed, so the user then
			// gets no prompt.
			e.printStackTrace();
		}
	}
}
