/*
 * Brand item handler that launches the brand action stored on the page view, reading it at click
 * time through the binder's detail view.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CommodityDetailPageView;

final class FourthActionClickListener implements View.OnClickListener {
	private CommodityDetailBinder binder;

	FourthActionClickListener(CommodityDetailBinder closuredClass) {
		this.binder = closuredClass;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(this.binder.activity,
						CommodityDetailPageView.getBrandAction(this.binder.detailView), null);
	}
}
