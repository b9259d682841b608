/*
 * Shop block handler that launches the shop action stored on the page view, reading it at click
 * time through the binder's detail view.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CommodityDetailPageView;

final class SecondActionClickListener implements View.OnClickListener {
	private CommodityDetailBinder binder;

	SecondActionClickListener(CommodityDetailBinder closuredClass) {
		this.binder = closuredClass;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(this.binder.activity,
						CommodityDetailPageView.getShopAction(this.binder.detailView), null);
	}
}
