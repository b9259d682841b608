/*
 * Click listener that launches the first action of a list entry and, for certain codes and states,
 * drops the entry from the list view's right-hand items and rebuilds the list.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CListView;

final class ItemRemoveListener implements View.OnClickListener {

	private CListEntryAdapter holder;
	private Entry item;
	
	ItemRemoveListener(CListEntryAdapter adapter, Entry item){
		this.holder = adapter;
		this.item = item;
	}
	
	public void onClick(View v) {
		// Assumes the entry has at least one action; an empty action list throws here.
		ActionLauncher.launch(holder.activity,
				(ActionItem) item.actions.get(0), null);
		// Checked after the launch: the entry is removed when the first action's code is 402, or
		// when the entry's type is 4 and that action's state is 1. A new adapter is then set so
		// the list is rebuilt.
		if ((((ActionItem) item.actions.get(0)).code == 402)
				|| ((item.type == 4) && (((ActionItem) item.actions.get(0)).state == 1))) {
			CListView.getRightItems(holder.listView)
					.remove(item);
			CListView.getListView(holder.listView)
					.setAdapter(new CListEntryAdapter(holder.listView,holder.activity));
		}
	}

}
