package unnamed;

import com.zenvevan.www.client1305663.view.ContentShowView;

/**
 * Posted to the UI thread to redraw the content after a successful build.
 */
final class RefreshViewTask implements Runnable{

	private LoadHtmlTask task;
	
	RefreshViewTask(LoadHtmlTask task){
		this.task = task;
	}
	
	public void run() {
		ContentShowView.refreshContent(task.view);
	}
}
