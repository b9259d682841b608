/*
 * Handles the negative button of the exit prompt by setting RESULT_CANCELED on the host activity,
 * reached through the back-button listener, and leaves the app running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 对话框"取消"按钮单击事件监听器，继承自"DialogInterface.OnClickListener"
 * 用来监听并响应“对话框”的"取消"按钮的事件
 *
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	//成员变量
	private HtmlModeBackTouchListener parent;
	
	/**
	 * 构造函数
	 * @param parent，外部类，类型为"HtmlModeBackTouchListener"
	 */
	ExitCancelListener(HtmlModeBackTouchListener parent) {
		this.parent = parent;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.parent.activity.setResult(Activity.RESULT_CANCELED);
	}
}
