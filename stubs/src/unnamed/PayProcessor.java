// Stand-in for the Alipay payment call which can't be had here: no payment is ever made; the result posted back always says the user cancelled (resultStatus 6001), so the app's own handler decides "not paid".
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Starts an Alipay payment for orderInfo. The outcome arrives later on handler as a Message with
 * the given what and the raw result text as obj, as the real service would deliver it.
 */
public final class PayProcessor {
	/** What the service answers when the payment was not made (user cancelled). */
	static final String NOT_PAID = "resultStatus={6001};memo={支付未完成};result={}";

	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		AppHelper.log("ZhuiDebug", "alipay pay (stand-in), not paid: " + orderInfo);
		Message message = handler.obtainMessage(what, NOT_PAID);
		handler.sendMessage(message);
		return true;
	}
}
