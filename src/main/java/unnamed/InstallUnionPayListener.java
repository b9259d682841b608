/*
 * Starts the UnionPayHelper install flow with the task's activity when the install prompt's
 * positive button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class InstallUnionPayListener implements DialogInterface.OnClickListener {
	private PayOrderTask task;
	
	InstallUnionPayListener(PayOrderTask task){
		this.task = task;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		UnionPayHelper.install(task.activity);
	}
}
