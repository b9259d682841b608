/*
 * Confirm handler of the exit dialog: it marks the activity result OK, clears the shared session,
 * then ends the whole process with System.exit(0), so nothing after that runs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.MyApplication;
import com.zenvevan.www.client1305663.main;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
	private main main;
	public ExitDialogClickListener(main main) {
		this.main = main;
	}
	public final void onClick(DialogInterface dialog, int which) {
	    main.setResult(Activity.RESULT_OK);
	    MyApplication.session.clear();
	    System.exit(0);
	}
}
