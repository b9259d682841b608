/*
 * Handles the positive button of the exit prompt by setting RESULT_OK, releasing the application
 * singleton and ending the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.MyApplication;

/**
 * 对话框"确定"按钮单击事件监听器，继承自"DialogInterface.OnClickListener"
 * 用来监听并响应“对话框”的"确定"按钮的事件
 *
 */
final class ExitConfirmListener implements DialogInterface.OnClickListener {
	//成员变量
	private HtmlModeBackTouchListener parent;
	
	/**
	 * 构造函数
	 * @param parent，外部类，类型为"HtmlModeBackTouchListener"
	 */
	ExitConfirmListener(HtmlModeBackTouchListener parent) {
		this.parent = parent;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.parent.activity.setResult(Activity.RESULT_OK);
		// The release has to come before System.exit(0), because no code after the exit call runs.
		MyApplication.instance.release();
		System.exit(0);
	}
}
