/*
 * Runnable posted to the activity's handler that shows the exception message from a failed
 * password request as a long toast, reaching the activity through request.listener.view.
 */
package unnamed;

import android.widget.Toast;

final class ChangePasswordErrorToast implements Runnable {
	ChangePasswordErrorToast(ChangePasswordRequest request, Exception exception)
	{
		this.request = request;
		this.exception = exception;
	}
	private ChangePasswordRequest request;
	private Exception exception;
	public void run() {
		Toast.makeText(this.request.listener.view.activity, this.exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
