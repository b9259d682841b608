/*
 * Runnable posted to the activity's handler that shows the server's reply message from a password
 * request as a long toast.
 */
package unnamed;

import android.widget.Toast;

final class ChangePasswordToast implements Runnable {
	ChangePasswordToast(ChangePasswordRequest request, String message)
	{
		this.request = request;
		this.message = message;
	}
	private ChangePasswordRequest request;
	private String message;
	public void run() {
		Toast.makeText(this.request.listener.view.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
