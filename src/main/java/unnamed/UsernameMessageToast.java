/*
 * Shows a given text message as a long toast on the activity reached through the request's
 * listener and view, whenever this Runnable runs.
 */
package unnamed;

import android.widget.Toast;

final class UsernameMessageToast implements Runnable {
	UsernameMessageToast(ChangeUsernameRequest request, String message)
	{
		this.request = request;
		this.message = message;
	}
	private ChangeUsernameRequest request;
	private String message;
	public void run() {
		Toast.makeText(this.request.listener.view.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
