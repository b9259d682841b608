/*
 * Launches the status author's action item; the bind task installs this on the name view when the
 * name is non-empty.
 */
package unnamed;

import android.view.View;

final class WeiboDetailNameClickListener implements View.OnClickListener {
	private WeiboDetailBindTask owner;
	private WeiboStatus item;

	WeiboDetailNameClickListener(WeiboDetailBindTask owner, WeiboStatus item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(owner.activity, this.item.user.actionItem, null);
	}
}
