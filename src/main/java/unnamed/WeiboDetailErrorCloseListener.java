/*
 * Close button of the load-error dialog, which reaches the page view through the error runnable
 * and its load task and finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

final class WeiboDetailErrorCloseListener implements DialogInterface.OnClickListener {

	private WeiboDetailErrorRunnable owner;

	WeiboDetailErrorCloseListener(WeiboDetailErrorRunnable runnable) {
		owner = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WeiboDetailPageView.getActivity(owner.owner.view).finish();
	}
}
