/*
 * Confirm button of the exit prompt: it sets RESULT_OK, calls the application's release method,
 * then ends the whole process with System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.MyApplication;

final class GoBackExitListener implements DialogInterface.OnClickListener {
	private GoBackClickListener listener;
	GoBackExitListener(GoBackClickListener listener) {
		this.listener = listener;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.release();
		// Nothing after this call runs.
		System.exit(0);
	}
}
