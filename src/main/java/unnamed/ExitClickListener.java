/*
 * Dialog button handler that ends the whole process: it sets RESULT_OK on the PhoneGap activity,
 * releases the application's resources, then calls System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.MyApplication;
import com.zenvevan.www.client1305663.PhoneGap;

public final class ExitClickListener implements DialogInterface.OnClickListener {
	
	private PhoneGap gap;
	
	public ExitClickListener(PhoneGap mgap){
		gap=mgap;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		gap.setResult(Activity.RESULT_OK);
			
		// Runs before exit because System.exit stops the process and no later teardown code gets
		// to run.
		MyApplication.instance.release();

		System.exit(0);
	}
}
