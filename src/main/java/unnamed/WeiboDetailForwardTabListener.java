/*
 * Forward-tab click handler: unless forwards are already the current tab, it shows the progress
 * dialog and posts WeiboDetailForwardTabRunnable to run after 500 ms. A repeat click on the
 * selected tab does nothing.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

final class WeiboDetailForwardTabListener implements View.OnClickListener{
		final WeiboDetailBindTask owner;

		WeiboDetailForwardTabListener(WeiboDetailBindTask owner) {
			this.owner = owner;
		}

		@Override
		public final void onClick(View v) {
			if (WeiboDetailPageView.getCurrentTab(owner.view)!= 2) {
				WeiboDetailPageView.getProgressDialog(owner.view).show();
				WeiboDetailPageView.getHandler(owner.view).postDelayed(new WeiboDetailForwardTabRunnable(this), 500L);
			}
		}
}
