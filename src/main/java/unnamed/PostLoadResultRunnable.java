/*
 * Posted to the view's handler by the load task when the detail fetch returns an unsuccessful
 * result, it passes that result to the view's failure display.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

final class PostLoadResultRunnable implements Runnable {
	private LoadResult result;
	private WeiboDetailLoadTask owner;

	PostLoadResultRunnable(WeiboDetailLoadTask owner, LoadResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		owner.view.showLoadFailure(WeiboDetailPageView.getActivity(owner.view), result);
	}
}
