/*
 * Fetches one page of HTML content for a ContentShowView and hands the outcome back through the
 * view's UI handler. It checks and sets the view's loading flag, starts an empty HTML builder on
 * page 1, and reads the NoOptimize and NightMode preferences. It then calls
 * AppHelper.fetchHtmlPage with the view's page info. On success it posts a RefreshViewTask, on a
 * failed result it shows the load error, and on an exception it posts a ContentShowErrorRunnable.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.ContentShowView;

public final class ContentLoadTask implements Runnable {
	final ContentShowView view;

	public ContentLoadTask(ContentShowView view) {
		this.view = view;
	}

	public void run() {
		try {
			// A run that finds a load already marked as running returns at once, so starting the
			// task twice does not fetch twice.
			if (ContentShowView.isLoading(this.view))
				return;
			AppHelper.log("ZhuiDebug", "screenwidth"
					+ ContentShowView.getScreenWidth(this.view) + ":");
			ContentShowView.setLoading(this.view, true);
			// Page 1 starts from an empty builder; later page numbers keep the HTML already
			// collected.
			if (ContentShowView.getPageIndex(this.view) == 1)
				ContentShowView.setHtmlBuilder(this.view, new StringBuilder());
			int i = ContentShowView.getPreferences(this.view).getInt("NoOptimize",
					0);
			ContentShowView.setNightMode(this.view, ContentShowView.getPreferences(this.view)
					.getBoolean("NightMode", false));
			ContentShowView.setPageResult(this.view, AppHelper.fetchHtmlPage(
					ContentShowView.getActivity(this.view),
					ContentShowView.getPageInfo(this.view).zid,
					ContentShowView.getPageInfo(this.view).actionId,
					ContentShowView.getBaseUrl(this.view),
					ContentShowView.getPageInfo(this.view).actionParam,
					ContentShowView.getPageIndex(this.view), i,
					ContentShowView.getExtraParam(this.view),
					ContentShowView.getModeFlag(this.view),
					ContentShowView.getScreenWidth(this.view),
					ContentShowView.getPageInfo(this.view),
					"1".equals(ContentShowView.getModeFlag(this.view))));
			// The mode flag is reset after every fetch, so a "1" value makes only the next fetch
			// pass true as the last argument.
			ContentShowView.setModeFlag(this.view, "0");

			ContentShowView.getProgressDialog(this.view).dismiss();
			AppHelper.log("ZhuiDebug", "EndLoadingHtml");
			if (!ContentShowView.getPageResult(this.view).result.success) {
				ContentShowView.getProgressDialog(this.view).dismiss();
				LoadResult result = ContentShowView.getPageResult(this.view).result;
				// The loading flag is cleared in each outcome, including the catch, so the next
				// run is not turned away.
				ContentShowView.setLoading(this.view, false);
				view.showLoadError(ContentShowView.getActivity(view), result);
			} else {
				ContentShowView.getUiHandler(this.view).post(new RefreshViewTask(this));
				ContentShowView.setLoading(this.view, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ContentShowView.setLoading(this.view, false);
			ContentShowView.getProgressDialog(this.view).dismiss();
			ContentShowView.getUiHandler(this.view).post(new ContentShowErrorRunnable(this,
					e));
		}
	}



}
