/*
 * Loads the detail data for a CommodityDetailPageView, guarded by the view's loading flag. It
 * calls AppHelper.fetchHtmlPage with the view's page info, page 1 and fixed remaining arguments. A
 * failed result is posted in a CommodityDetailResultRunnable; a good one has its detail items
 * passed to setUI and the progress dialog dismissed. An exception clears the loading flag,
 * dismisses the dialog and posts a CommodityDetailErrorRunnable.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CommodityDetailPageView;

public final class DetailLoadTask implements Runnable {
	final CommodityDetailPageView view;

	public DetailLoadTask(CommodityDetailPageView view) {
		this.view = view;
	}

	public void run() {
		// Returns at once while a load is marked as running, so a second start does not fetch
		// again.
		if (CommodityDetailPageView.isLoading(view))
			return;
		CommodityDetailPageView.setLoading(view, true);
		AppHelper.log("ZhuiDebug", "StartLoadingHtml");

		try {
			CommodityDetailPageView.setPageResult(view, AppHelper
					.fetchHtmlPage(CommodityDetailPageView.getActivity(view),
							CommodityDetailPageView.getPageInfo(view).zid,
							CommodityDetailPageView.getPageInfo(view).actionId, "",
							CommodityDetailPageView.getPageInfo(view).actionParam, 1, 0,
							"", "", 200,
							CommodityDetailPageView.getPageInfo(view),
							true));
			AppHelper.log("ZhuiDebug", "EndLoadingHtml");
			if (!CommodityDetailPageView.getPageResult(view).result.success) {
				
				LoadResult result = CommodityDetailPageView.getPageResult(view).result;
				CommodityDetailPageView.getUiHandler(view).post(
						new CommodityDetailResultRunnable(this, result));

			} else {

				view.setUI(CommodityDetailPageView.getActivity(view),
						CommodityDetailPageView.getPageResult(view).detail.items);
				CommodityDetailPageView.getProgressDialog(view).dismiss();

			}
		} catch (Exception localException) {
			CommodityDetailPageView.setLoading(view, false);
			CommodityDetailPageView.getProgressDialog(view).dismiss();
			CommodityDetailPageView.getUiHandler(view).post(
					new CommodityDetailErrorRunnable(this, localException));
		}
	}
}
