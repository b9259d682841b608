/*
 * Negative button of the exit prompt raised by GoBackClickListener; it only sets RESULT_CANCELED,
 * leaving the activity open.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class GoBackCancelListener implements DialogInterface.OnClickListener {
	private GoBackClickListener listener;
	GoBackCancelListener(GoBackClickListener listener) {
		this.listener = listener;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.activity.setResult(Activity.RESULT_CANCELED);
	}
}
