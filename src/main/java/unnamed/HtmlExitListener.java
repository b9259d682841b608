/*
 * Dialog button handler bound directly to an HtmlModeActivity: it sets RESULT_OK, calls the
 * application's release method, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.HtmlModeActivity;
import com.zenvevan.www.client1305663.MyApplication;

public final class HtmlExitListener implements android.content.DialogInterface.OnClickListener {
	private HtmlModeActivity activity;
	public HtmlExitListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.release();
		System.exit(0);
	}
	
}
