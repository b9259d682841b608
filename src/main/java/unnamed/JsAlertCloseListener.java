package unnamed;

import android.content.DialogInterface;

/**
 * Close button of a content page's script alert; the dialog closes itself, nothing else to do.
 */
final class JsAlertCloseListener implements DialogInterface.OnClickListener {
	JsAlertCloseListener(ContentFileChooserClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
