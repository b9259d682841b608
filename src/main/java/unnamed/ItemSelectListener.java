/*
 * Click listener that switches the list view to an entry's data. It resets paging to 1, sets the
 * request's source id to the entry id, marks the view as refreshing, shows the loading state and
 * runs the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CListView;

final class ItemSelectListener implements View.OnClickListener {

	private CListEntryAdapter holder;
	private Entry item;

	ItemSelectListener(CListEntryAdapter holder, Entry item){
		this.holder = holder;
		this.item = item;
	}
	
	public void onClick(View v) {

		CListView.setPage(holder.listView, 1);
		CListView.getUrl(holder.listView).sourceId = this.item.id;
		CListView.setRefreshing(holder.listView, true);
		CListView.showLoading(holder.listView);
		new Thread(CListView.getLoadTask(holder.listView)).start();
	
	}

}
