/*
 * Main button handler that launches the main action stored on the page view, reading it at click
 * time rather than when the listener was created.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CommodityDetailPageView;

final class FirstActionClickListener implements View.OnClickListener {
	private CommodityDetailBinder binder;

	FirstActionClickListener(CommodityDetailBinder closuredClass) {
		this.binder = closuredClass;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(this.binder.activity,
						CommodityDetailPageView.getMainAction(this.binder.detailView), null);
	}
}
