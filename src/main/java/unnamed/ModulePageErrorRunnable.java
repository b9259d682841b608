/*
 * Posted to the page's handler when a module page load throws. Run shows an alert with the
 * exception message and two buttons. The retry button shows the loading dialog and runs the load
 * again; the other button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ModulePageView;

//----------------------------------------------------------------------------------------------------

final class ModulePageErrorRunnable implements Runnable {
	final ModulePageLoadRunnable owner;
	private Exception error;

//----------------------------------------------------------------------------------------------------

	ModulePageErrorRunnable(ModulePageLoadRunnable owner, Exception e) {
		this.owner = owner;
		this.error = e;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final void run() {
		// The exception message may be null, in which case the dialog shows no message text.
		new AlertDialog.Builder(ModulePageView.getActivity(owner.view))
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(this.error.getMessage())
				.setPositiveButton(R.string.retry,
						new ModulePageRetryListener(this))
				.setNegativeButton(R.string.closeapp,
						new ModulePageErrorCloseListener(this))
				.show();
	}
}

//----------------------------------------------------------------------------------------------------
