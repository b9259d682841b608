/*
 * Close button of the startup error dialog: finishes the main activity, which it reaches through
 * the error runnable's startup loader.
 */
package unnamed;

import android.content.DialogInterface;

final class StartupErrorCloseListener implements DialogInterface.OnClickListener {

  	private StartupErrorRunnable dialogTask;
  	StartupErrorCloseListener(StartupErrorRunnable dialogTask) {
  		 this.dialogTask = dialogTask;
  	}
  	public final void onClick(DialogInterface dialog, int whichButton) {
  	        dialogTask.startup.activity.finish();
  	}
  }
