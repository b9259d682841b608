/*
 * Posted by ContentLoadTask after a successful fetch, so the content view refreshes on the
 * handler's thread.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.ContentShowView;

final class RefreshViewTask implements Runnable{

	private ContentLoadTask task;
	
	RefreshViewTask(ContentLoadTask task){
		this.task = task;
	}
	
	public void run() {
		ContentShowView.refreshContent(task.view);
	}
}
