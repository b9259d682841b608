/*
 * Launches the detail's secondLink action item with the bind task's activity; the bind task
 * installs it only when secondLink is non-null.
 */
package unnamed;

import android.view.View;

final class WeiboDetailSecondLinkClickListener implements View.OnClickListener {
	private WeiboDetailBindTask owner;

	WeiboDetailSecondLinkClickListener(WeiboDetailBindTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.launch(owner.activity, this.owner.detail.secondLink, null);
	}
}
