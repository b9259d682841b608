/*
 * Dialog button handler that closes the dialog and finishes PaylistActivity, returning the action
 * item's uiControl as the result code.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.PaylistActivity;

public final class PaylistCloseListener implements DialogInterface.OnClickListener {

	//成员变量
	private PaylistActivity activity;
	
	/**
	 * 
	 * 构造函数
	 * @param activity，表示宿主Activity，类型为"PaylistActivity"
	 */
	public PaylistCloseListener(PaylistActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// A successful payment sets the same result code.
		activity.setResult(this.activity.actionItem.uiControl);
		activity.finish();

	}

}
