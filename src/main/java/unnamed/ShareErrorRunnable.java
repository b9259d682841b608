/*
 * Posted to the share activity's handler after a failed request, it shows the exception's message
 * in the activity's message dialog.
 */
package unnamed;

import com.zenvevan.www.client1305663.ShareActivity;

final class ShareErrorRunnable implements Runnable {
	
	private ShareRequestTask task;
	
	private Exception e;
	
	ShareErrorRunnable(ShareRequestTask task, Exception e){
		this.task = task;
		
		this.e = e;
	}
	
	@Override
	public final void run() {
		ShareActivity.showMessageDialog(task.parent.activity, task.parent.activity,
				e.getMessage());
	}
}
