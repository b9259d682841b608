/*
 * Load callback that reruns the detail load for a CommodityDetailPageView, with its own activity,
 * when a refresh is requested.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CommodityDetailPageView;

public final class DetailReloadListener implements LoadCallback {

	private CommodityDetailPageView view;

	public DetailReloadListener(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public void onRefresh() {
		CommodityDetailPageView.loadDetail(view, CommodityDetailPageView.getActivity(view));
	}
}
