/*
 * Negative button handler that only sets RESULT_CANCELED on the object given to its constructor;
 * it does not dismiss the dialog or finish anything itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.PhoneGap;

/**
 * “取消”按钮监听器，继承自"DialogInterface.OnClickListener"
 * 用来监听并响应某个对话框的"取消"按钮事件
 *
 */
public final class PhoneGapCancelListener implements DialogInterface.OnClickListener {
	//成员变量
	private PhoneGap phoneGap;
	/**
	 * 构造函数
	 * @param phoneGap，外部PhoneGap实例
	 */
	public PhoneGapCancelListener(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.phoneGap.setResult(Activity.RESULT_CANCELED);
	}
}
