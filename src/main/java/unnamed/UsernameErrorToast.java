/*
 * Shows the exception's message as a long toast on the activity reached through the request's
 * listener and view, whenever this Runnable runs.
 */
package unnamed;

import android.widget.Toast;

final class UsernameErrorToast implements Runnable {
	UsernameErrorToast(ChangeUsernameRequest request, Exception exception)
	{
		this.request = request;
		this.exception = exception;
	}
	private ChangeUsernameRequest request;
	private Exception exception;
	public void run() {
		Toast.makeText(this.request.listener.view.activity, this.exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
