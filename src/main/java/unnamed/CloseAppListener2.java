package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the error dialog: finishes the main activity without retrying.
 */
final class CloseAppListener2 implements DialogInterface.OnClickListener {

  	private ErrorDialogShower dialogTask;
  	CloseAppListener2(ErrorDialogShower dialogTask) {
  		 this.dialogTask = dialogTask;
  	}
  	public final void onClick(DialogInterface dialog, int whichButton) {
  	        dialogTask.startup.activity.finish();
  	}
  }
