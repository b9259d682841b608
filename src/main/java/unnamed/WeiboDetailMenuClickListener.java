/*
 * Item handler for the detail page's menu dialog. Indices below actions.size() launch the matching
 * ActionItem. The index right after them starts the view's refresh task on a new thread when
 * menuData.isEnd is false. For example, with 3 actions, 0–2 launch, 3 loads more and any higher
 * index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

public final class WeiboDetailMenuClickListener implements DialogInterface.OnClickListener {
	private WeiboDetailPageView view;
	private LoadResult menuData;
	private Context context;
	private CharSequence[] items;

	public WeiboDetailMenuClickListener(WeiboDetailPageView view, LoadResult menuData, Context context, CharSequence[] items) {
		this.view = view;
		this.menuData = menuData;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < menuData.actions.size()) {
			ActionLauncher.launch(this.context, (ActionItem) this.menuData.actions.get(which), null);
		} else if (which == menuData.actions.size() && !menuData.isEnd) {
			new Thread(WeiboDetailPageView.getRefreshTask(view)).start();
		}
	}
}
