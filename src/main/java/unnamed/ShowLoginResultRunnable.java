package unnamed;

import android.widget.Toast;

final class ShowLoginResultRunnable implements Runnable {
	private LoginRunnable task;
	private LoginResult2 lr;
	ShowLoginResultRunnable(LoginRunnable task, LoginResult2 lr) {
		this.task = task;
		this.lr = lr;
	}
	@Override
	public final void run() {
		Toast.makeText(task.parent.view.activity, lr.status.message,
				Toast.LENGTH_LONG).show();
	}
}
