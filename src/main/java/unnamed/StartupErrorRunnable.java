/*
 * Shows the message of an exception caught by StartupLoader in a dialog with a retry button and a
 * close-app button.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;

final class StartupErrorRunnable implements Runnable {
		/**
		 * Package-visible so the retry and close listeners can reach the activity through it.
		 */
		final StartupLoader startup;
		private Exception error;
      StartupErrorRunnable(StartupLoader startup, Exception e) {
        this.startup = startup;
        this.error = e;
      }
    	public final void run() {
    	        new AlertDialog.Builder(startup.activity)
    	            .setIcon(R.drawable.icon32x32)
    	            .setTitle(R.string.prompt)
    	            .setMessage(error.getMessage())
    	            .setPositiveButton(R.string.retry, new StartupErrorRetryListener(this))
    	            .setNegativeButton(R.string.closeapp, new StartupErrorCloseListener(this))
    	            .show();
    	  
    	}
    }
