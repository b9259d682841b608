// Stand-in for the UnionPay plugin which can't be had here: the plugin always counts as not installed, so no payment starts (the app shows its install prompt) and install does nothing.
package unnamed;

import android.app.Activity;

/**
 * Calls the UnionPay plugin. pay returns 0 when the plugin started (its result would come back
 * through onActivityResult extra "pay_result") and non-zero when the plugin is missing.
 */
public final class UnionPayHelper {
	private UnionPayHelper() {
	}

	public static int pay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		AppHelper.log("ZhuiDebug", "unionpay pay (stand-in), plugin missing: " + tn);
		return -1;
	}

	public static void install(Activity activity) {
		AppHelper.log("ZhuiDebug", "unionpay install (stand-in): nothing to install");
	}
}
