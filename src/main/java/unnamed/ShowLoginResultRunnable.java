/*
 * Posted by LoginRunnable when the login status is not a success, showing that status message as a
 * long toast.
 */
package unnamed;

import android.widget.Toast;

final class ShowLoginResultRunnable implements Runnable {
	private LoginRunnable task;
	private SessionResult lr;
	ShowLoginResultRunnable(LoginRunnable task, SessionResult lr) {
		this.task = task;
		this.lr = lr;
	}
	@Override
	public final void run() {
		Toast.makeText(task.parent.view.activity, lr.status.message,
				Toast.LENGTH_LONG).show();
	}
}
