/*
 * Handles the Close button of the load-error dialog by finishing the activity that owns the
 * dialog's ActionView, so the user leaves the page instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.ActionView;

/**
 * 关闭按钮监听器
 */
final class ActionErrorCloseListener implements DialogInterface.OnClickListener {
	/**
	 * 错误对话框
	 */
	private ActionErrorDialog errorDialog;

	ActionErrorCloseListener(ActionErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		ActionView.getActivity(errorDialog.parent.actionView).finish();
	}

}
