/*
 * Shows an alert with the load error's message on the thread it is posted to. The retry button
 * goes to CommodityDialogClickListener, and the close button goes to
 * CommodityDetailErrorCloseListener, which finishes the activity. Both listeners reach the detail
 * view through the owner field.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CommodityDetailPageView;

//----------------------------------------------------------------------------------------------------

final class CommodityDetailErrorRunnable implements Runnable {
	/**
	 * Package-visible so both button listeners can reach the detail view through the task.
	 */
	final DetailLoadTask owner;
	private Exception error;

//----------------------------------------------------------------------------------------------------

	CommodityDetailErrorRunnable(DetailLoadTask owner, Exception e) {
		this.owner = owner;
		this.error = e;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(owner.view))
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry,
							new CommodityDialogClickListener(CommodityDetailErrorRunnable.this))
					.setNegativeButton(R.string.close,
							new CommodityDetailErrorCloseListener(CommodityDetailErrorRunnable.this))
					.show();
		} catch (Exception e) {
			// If building or showing the dialog fails, the error is only printed and the user sees
			// nothing.
			e.printStackTrace();
		}
	}
}

//----------------------------------------------------------------------------------------------------
