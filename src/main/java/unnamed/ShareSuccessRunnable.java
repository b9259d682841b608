/*
 * Posted after the server refuses a share, it shows the stored share helper's result message in
 * the activity's dialog.
 */
package unnamed;

import com.zenvevan.www.client1305663.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
	
	private ShareRequestTask task;
	
	ShareSuccessRunnable(ShareRequestTask task){
		this.task = task;
	}
	
	@Override
	public final void run() {
		ShareActivity.showMessageDialog(task.parent.activity, task.parent.activity,
				ShareActivity.getShareHelper(task.parent.activity).result.message);
	}
}
