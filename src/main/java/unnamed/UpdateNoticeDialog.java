/*
 * Shows the first notice found by StartupLoader's notice check. The positive button goes to
 * NotifyClickListener and the negative one just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;

final class UpdateNoticeDialog implements Runnable {
        final StartupLoader startup;
    	final String url;
		private String message;
		final String newId;
		final String date;
		 UpdateNoticeDialog(StartupLoader startup,String url, String message, String newId, String date) {
        this.startup = startup;
        this.url = url;
        this.message = message;
        this.newId = newId;
        this.date = date;
      }


    	public final void run() {
    		String positive = startup.activity.getString(R.string.update);
    		String negative = startup.activity.getString(R.string.later);
    		// An empty url means there is nothing to download, so the buttons offer reminder
    		// choices instead of update and later; url must be non-null.
    		if (url.equals("")) {
    			positive = startup.activity.getString(R.string.notremind);
    			negative = startup.activity.getString(R.string.laterremind);
    		}
    		new AlertDialog.Builder(startup.activity).setIcon(R.drawable.icon32x32)
    		.setTitle(R.string.notice)
    		.setMessage(message)
    		.setPositiveButton(positive, new NotifyClickListener(this))
    		.setNegativeButton(negative, new DismissListener(this)).show();
    	}
    }
