/*
 * Refresh callback that shows a CommodityDetailPageView's current page result through its
 * activity's showHtmlInfo.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CommodityDetailPageView;

public final class DetailRefreshListener implements RefreshCallback {
	private CommodityDetailPageView view;

	public DetailRefreshListener(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public void refresh() {
		CommodityDetailPageView.getActivity(this.view).showHtmlInfo(CommodityDetailPageView.getPageResult(this.view));
	}
}
