/*
 * Re-fetches detail data for the view's reload target, passing a reverse or an order parameter,
 * and stores the result on the view. It then posts back to the view's handler: a failure runnable
 * when the stored result is unsuccessful, or a refresh task otherwise. An exception is printed and
 * the progress dialog dismissed.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

public final class ReloadTask implements Runnable {

	final WeiboDetailPageView view;

	public ReloadTask(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// the reload type selects which parameter is passed to the loader
			switch (WeiboDetailPageView.getReloadType(view)) {
			case 1: {
				WeiboDetailPageView.setReloadResult(view, AppHelper.loadReloadResult(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getReloadTarget(view),
						WeiboDetailPageView.getReverseParam(view), false));
				break;
			}
			case 2: {
				WeiboDetailPageView.setReloadResult(view, AppHelper.loadReloadResult(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getReloadTarget(view),
						WeiboDetailPageView.getOrderParam(view), false));
				break;
			}
			}

			// With a reload type other than 1 or 2 no loader runs, so this reads whatever reload
			// result the view already held.
			if (!WeiboDetailPageView.getReloadResult(view).result.success) {
				LoadResult result = WeiboDetailPageView.getReloadResult(view).result;
				WeiboDetailPageView.getHandler(view).post(new PostReloadResultRunnable(this, result));
				// The progress dialog is dismissed only on failure or exception here; the success
				// branch leaves it to whatever the refresh task does.
				WeiboDetailPageView.getProgressDialog(view).dismiss();
			} else {
				WeiboDetailPageView.getHandler(view).post(new WeiboDetailRefreshTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeiboDetailPageView.getProgressDialog(view).dismiss();
		}
	}
}
