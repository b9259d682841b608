/*
 * Reports a content load failure by showing an alert with the exception message. Its retry button
 * (ContentShowRetryListener) restarts the view's load runnable, and its close button
 * (ContentShowErrorCloseListener) finishes the activity. If the dialog cannot be shown, the same
 * message is shown as a long toast instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ContentShowView;

//----------------------------------------------------------------------------------------------------

final class ContentShowErrorRunnable implements Runnable {
	/**
	 * Read by both button listeners to reach the content view.
	 */
	final ContentLoadTask owner;
	private Exception error;

//----------------------------------------------------------------------------------------------------

	ContentShowErrorRunnable(ContentLoadTask owner, Exception e) {
		this.owner = owner;
		this.error = e;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(ContentShowView.getActivity(owner.view))
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry,
							new ContentShowRetryListener(this))
					.setNegativeButton(
							R.string.close,
							new ContentShowErrorCloseListener(this))
					.show();
		} catch (Exception ex) {
			// Keeps the error visible when building or showing the dialog throws.
			Toast.makeText(ContentShowView.getActivity(owner.view), this.error.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}

//----------------------------------------------------------------------------------------------------
