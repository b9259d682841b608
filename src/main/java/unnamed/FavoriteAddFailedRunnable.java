/*
 * Posted through the detail view's handler after the add-favourite request fails; it shows the
 * server's status message in a dialog.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

final class FavoriteAddFailedRunnable implements Runnable {
	private FavoriteRequestRunnable task;
	private HttpResult result;
	FavoriteAddFailedRunnable(FavoriteRequestRunnable task, HttpResult result) 
	{
	    this.task = task;
		this.result = result;
	}
	public final void run() {
		WeShopDetailPageView.showDialog(task.owner.view, WeShopDetailPageView.getActivity(task.owner.view), result.status.message);
	}
}
