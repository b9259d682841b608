/*
 * Confirm button of HtmlBackClickListener's exit prompt. The field named activity holds the click
 * listener, so the activity is one level down; it sets RESULT_OK, calls
 * MyApplication.instance.release, then terminates the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.MyApplication;

final class HtmlBackExitListener implements DialogInterface.OnClickListener {
	private HtmlBackClickListener activity;
	HtmlBackExitListener(HtmlBackClickListener activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.release();
		System.exit(0);
	}
}
