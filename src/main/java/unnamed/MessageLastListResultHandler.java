/*
 * Handles an activity result for a message list view. Only result code 60235 does anything: it
 * empties the message list and refreshes the adapter if one is set.
 */
package unnamed;

import android.content.Intent;

import com.zenvevan.www.client1305663.view.WeShopMessageLastListView;

public final class MessageLastListResultHandler implements ResultHandler {
	
	private WeShopMessageLastListView listView;
	
	public MessageLastListResultHandler(WeShopMessageLastListView listView) {
		super();
		this.listView = listView;
	}

	@Override
	public final void onResult(int activityCode, int resultCode, Intent data) {
		if(resultCode == 60235) {
			// Reload from the first page
			WeShopMessageLastListView.getMessages(listView).clear();
			if (WeShopMessageLastListView.getAdapter(listView) != null)
				WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
			// The list is reloaded from page 1 by starting the load runnable on its own thread.
			WeShopMessageLastListView.setPage(listView, 1);
			new Thread(WeShopMessageLastListView.getLoadRunnable(listView)).start();
		}
	}
}
