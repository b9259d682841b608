/*
 * Fetches the detail item's HTML page through AppHelper and stores the result on the view. On
 * success it renders the HTML and dismisses the progress dialog. A failed result is posted to the
 * handler as a failure runnable, while an exception clears the loading flag, dismisses the dialog
 * and posts an error dialog offering retry.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

public final class WeiboDetailLoadTask implements Runnable {
	final WeiboDetailPageView view;

	public WeiboDetailLoadTask(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// A run that finds the flag already set does nothing, so a new fetch starts only after the
		// flag has been cleared.
		if (!WeiboDetailPageView.isLoading(view)) {
			WeiboDetailPageView.setLoading(view, true);

			AppHelper.log("ZhuiDebug", "StartLoadingHtml");
			try {
				WeiboDetailPageView.setDetailResult(view, AppHelper.fetchHtmlPage(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getDetailItem(view).zid, WeiboDetailPageView.getDetailItem(view).actionId, "",
						WeiboDetailPageView.getDetailItem(view).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getDetailItem(view), true));
				AppHelper.log("ZhuiDebug", "EndLoadingHtml");
				if (!WeiboDetailPageView.getDetailResult(view).result.success) {
					LoadResult result = WeiboDetailPageView.getDetailResult(view).result;
					// This path neither clears the loading flag nor dismisses the progress dialog,
					// so later runs of this task return at once.
					WeiboDetailPageView.getHandler(view).post(new PostLoadResultRunnable(this, result));
				} else {
					WeiboDetailPageView.renderHtml(view, WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getDetailResult(view).page.html);
					WeiboDetailPageView.setLoading(view, false);

					WeiboDetailPageView.getProgressDialog(view).dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Clearing the flag before posting the error dialog lets its retry button run this
				// task again.
				WeiboDetailPageView.setLoading(view, false);

				WeiboDetailPageView.getProgressDialog(view).dismiss();

				WeiboDetailPageView.getHandler(view).post(new WeiboDetailErrorRunnable(this, e));
			}
		}
	}
}
