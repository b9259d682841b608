/*
 * Posted to the view's handler by the reload task when the reload returns an unsuccessful result,
 * it passes that result to the view's failure display.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

final class PostReloadResultRunnable implements Runnable {

	private ReloadTask owner;
	private LoadResult result;

	PostReloadResultRunnable(ReloadTask task, LoadResult result) {
		this.owner = task;
		this.result = result;
	}

	@Override
	public final void run() {
		owner.view.showLoadFailure(WeiboDetailPageView.getActivity(owner.view), result);
	}
}
