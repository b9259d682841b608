/*
 * Posted by ActionLoadTask when a load is not successful: shows the failed LoadResult on the
 * task's ActionView and then marks that view ready.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.ActionView;

final class ActionResultRunnable implements Runnable{
	private ActionLoadTask task;
	private LoadResult result;
	
	ActionResultRunnable(ActionLoadTask loadTask, LoadResult result){
		task = loadTask;
		this.result = result;
	}
	
	public final void run(){
		task.actionView.showLoadResult(result);
		ActionView.setReady(task.actionView, true);
	}
}
