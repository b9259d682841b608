/*
 * Dialog button handler that retries loading the commodity detail. It shows the page's progress
 * dialog and starts the page's load task on a new thread, reaching the page through the error
 * runnable's owner.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CommodityDetailPageView;

final class CommodityDialogClickListener implements DialogInterface.OnClickListener {
	private CommodityDetailErrorRunnable owner;

	CommodityDialogClickListener(CommodityDetailErrorRunnable detailErrorclosure) {
		this.owner = detailErrorclosure;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getProgressDialog(owner.owner.view).show();
		new Thread(CommodityDetailPageView.getLoadTask(this.owner.owner.view)).start();
	}
}
