/*
 * Negative button of the exit prompt shown by HtmlBackClickListener; it sets RESULT_CANCELED and
 * leaves the activity running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class HtmlBackCancelListener implements DialogInterface.OnClickListener {
	private HtmlBackClickListener listener;
	HtmlBackCancelListener(HtmlBackClickListener listener) {
		this.listener = listener;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.activity.setResult(Activity.RESULT_CANCELED);
	}
}
