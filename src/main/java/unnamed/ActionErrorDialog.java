/*
 * Runnable for when an ActionView load fails: running it shows an alert with the exception
 * message, a Retry button and a Close button, then marks the view as showing a dialog.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ActionView;

/**
 * 错误对话框
 */
final class ActionErrorDialog implements Runnable {

	/**
	 * 异常信息
	 */
	private Exception error;

	/**
	 * 所属加载任务
	 */
	final ActionLoadTask parent;

	ActionErrorDialog(final ActionLoadTask parent, final Exception error) {
		this.parent = parent;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(ActionView.getActivity(parent.actionView))
					.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt) // 标题
					.setMessage(error.getMessage())// 内容
					.setPositiveButton(R.string.retry, new ActionErrorRetryListener(
							this)).setNegativeButton(R.string.close,
							new ActionErrorCloseListener(this)).show();
			// The flag is set only after show() returns; if building or showing the alert throws,
			// the exception is dropped and the flag is not set.
			ActionView.setDialogShown(parent.actionView, true);
		} catch (final Exception e) {
			// Do nothing.
		}
	}
}
