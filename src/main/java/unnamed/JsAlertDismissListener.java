/*
 * Handles the close button of the JavaScript alert dialog; its click does nothing beyond the
 * default dismissal.
 */
package unnamed;

import android.content.DialogInterface;

final class JsAlertDismissListener implements DialogInterface.OnClickListener {
	JsAlertDismissListener(InnerWebChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
};
