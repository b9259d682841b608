/*
 * Retry button of the startup error dialog: it switches the loading state back on, then runs
 * main's load runnable on a new thread so startup is attempted again.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.main;

final class StartupErrorRetryListener implements DialogInterface.OnClickListener {
  		
      	private StartupErrorRunnable errorTask;
      	StartupErrorRetryListener(StartupErrorRunnable errorTask) {
      		 this.errorTask = errorTask;
      	}
      	public final void onClick(DialogInterface dialog, int whichButton) {
      		AppHelper.log("loadContent Start 5");
    		  	main.setLoading(errorTask.startup.activity,true);
    		  	new Thread(main.getLoadRunnable(errorTask.startup.activity)).start();
      	}
      }
