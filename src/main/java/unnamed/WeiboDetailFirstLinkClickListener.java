/*
 * Launches the detail's firstLink action item with the bind task's activity; the bind task
 * installs it only when firstLink is non-null.
 */
package unnamed;

import android.view.View;

final class WeiboDetailFirstLinkClickListener implements View.OnClickListener {
	private WeiboDetailBindTask owner;

	WeiboDetailFirstLinkClickListener(WeiboDetailBindTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.launch(owner.activity, this.owner.detail.firstLink, null);
	}
}
