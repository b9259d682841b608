/*
 * Shows an alert for the shake view with an icon, a prompt title, a fixed message and a close
 * button whose listener does nothing, so the button only dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CShakeView;

public final class ShakeAlertTask implements Runnable {
	
	private CShakeView view;
	
	public ShakeAlertTask(CShakeView view){
		this.view = view;
	}
	
	public void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(view))
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(R.string.messagestring8)
					.setNegativeButton(R.string.close,
							new NoopDialogListener(this)).show();
		} catch (Exception e) {
			// A failure to build or show the dialog is printed and otherwise ignored.
			e.printStackTrace();
		}
		
	}

}
