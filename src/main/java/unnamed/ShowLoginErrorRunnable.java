/*
 * Posted to the UI thread by LoginRunnable to show the caught exception's message as a long toast.
 */
package unnamed;

import android.widget.Toast;

final class ShowLoginErrorRunnable implements Runnable {
	private LoginRunnable task;
	private Exception e;
	ShowLoginErrorRunnable(LoginRunnable task, Exception e) {
		this.task = task;
		this.e = e;
	}
	@Override
	public final void run() {
		Toast.makeText(task.parent.view.activity, e.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
