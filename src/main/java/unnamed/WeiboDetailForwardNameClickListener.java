/*
 * Launches the forwarded author's action item. The bind task installs this on the forward name
 * view only when that name is non-empty.
 */
package unnamed;

import android.view.View;

final class WeiboDetailForwardNameClickListener implements View.OnClickListener {
	private WeiboDetailBindTask owner;
	private WeiboStatus item;

	WeiboDetailForwardNameClickListener(WeiboDetailBindTask owner, WeiboStatus item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(owner.activity, this.item.user.actionItem, null);
	}
}
