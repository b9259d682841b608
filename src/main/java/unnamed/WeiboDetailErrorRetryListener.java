/*
 * Retry button of the load-error dialog, which starts the view's load task on a new thread and
 * shows the progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

final class WeiboDetailErrorRetryListener implements DialogInterface.OnClickListener {

	private WeiboDetailErrorRunnable owner;

	WeiboDetailErrorRetryListener(WeiboDetailErrorRunnable errorDialogRunnable5) {
		owner = errorDialogRunnable5;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Retry works because the load task's exception path clears the loading flag before
		// posting this dialog, so its run does not return at once.
		new Thread(WeiboDetailPageView.getLoadTask(owner.owner.view)).start();
		WeiboDetailPageView.getProgressDialog(owner.owner.view).show();
	}
}
