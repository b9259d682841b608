// Stand-in for the Alipay client check which can't be had here: the payment SDK is missing, so this only reports that the pay path may start; the stand-in PayProcessor then answers "not paid".
package unnamed;

import android.app.Activity;

/**
 * Checks before an Alipay payment that the Alipay service can be called. Without the SDK there is
 * nothing to install or update, so the check passes and the payment itself reports "not paid".
 */
public final class PayValidator {
	private final Activity activity;

	public PayValidator(Activity activity) {
		this.activity = activity;
	}

	public boolean check() {
		AppHelper.log("ZhuiDebug", "alipay check (stand-in) " + activity.getClass().getSimpleName());
		return true;
	}
}
