/*
 * Comment-tab click handler: unless comments are already the current tab, it shows the progress
 * dialog and posts WeiboDetailCommentTabRunnable to run after 500 ms. Clicking the selected tab
 * does nothing.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

final class WeiboDetailCommentTabListener implements View.OnClickListener {
	final WeiboDetailBindTask owner;

	WeiboDetailCommentTabListener(WeiboDetailBindTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (WeiboDetailPageView.getCurrentTab(this.owner.view)!= 1) {
			WeiboDetailPageView.getProgressDialog(owner.view).show();
			WeiboDetailPageView.getHandler(owner.view).postDelayed(new WeiboDetailCommentTabRunnable(this), 500L);
		}
	}
}
