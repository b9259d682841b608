/*
 * Runs on the scheduler thread at each tick and posts a ProgressUpdateRunnable to the activity's
 * handler, so the view updates happen on that handler's thread.
 */
package unnamed;

import com.zenvevan.www.client1305663.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
	final VideoPreparedListener parent;
	
	ProgressTimerTask(VideoPreparedListener parent){
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		MediaPlayerActivity.getHandler(parent.activity).post(new ProgressUpdateRunnable(this));
	}
}
