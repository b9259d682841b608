/*
 * Dialog button handler bound directly to an HtmlModeActivity; it sets RESULT_CANCELED and
 * otherwise leaves the activity as it was.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.HtmlModeActivity;

public final class HtmlCancelListener implements android.content.DialogInterface.OnClickListener {
	private HtmlModeActivity activity;
	public HtmlCancelListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_CANCELED);
	}
	
}
