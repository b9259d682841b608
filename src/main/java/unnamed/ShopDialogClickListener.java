/*
 * Handles a choice in the shop dialog, whose rows are the result's actions followed by one more
 * row. An index below the action count launches that action with the stored context. The index
 * equal to the count starts the page's load task on a new thread to fetch more, but only while the
 * result's isEnd is false. With 3 actions, rows 0 to 2 launch and row 3 loads.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CommodityDetailPageView;

public final class ShopDialogClickListener implements DialogInterface.OnClickListener {
	private Context context;
	private CharSequence[] items;
	private CommodityDetailPageView detailView;
	private LoadResult dialogData;

	public ShopDialogClickListener(CommodityDetailPageView detailView, LoadResult result, Context context,
			CharSequence[] items) {
		this.detailView = detailView;
		this.dialogData = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < this.dialogData.actions.size()) {
			ActionLauncher.launch(this.context, (ActionItem) this.dialogData.actions.get(which), null);
		} else if (which == this.dialogData.actions.size() && !this.dialogData.isEnd) {
			new Thread(CommodityDetailPageView.getLoadTask(this.detailView)).start();
		}
	}
}
