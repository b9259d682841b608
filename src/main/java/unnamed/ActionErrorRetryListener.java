/*
 * Handles the Retry button of the load-error dialog by showing the view's progress dialog again
 * and running the view's load task once more on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.ActionView;

/**
 * 重试按钮监听器
 */
final class ActionErrorRetryListener implements DialogInterface.OnClickListener {
	/**
	 * 错误对话框
	 */
	private ActionErrorDialog errorDialog;

	ActionErrorRetryListener(final ActionErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		ActionView.getProgressDialog(errorDialog.parent.actionView).show();
		// Each click starts a new Thread around the same task object, so that task is run more
		// than once.
		new Thread(ActionView.getLoadTask(errorDialog.parent.actionView)).start();
	}
}
