/*
 * Launches a tapped item's first action flagged isDefault, or its first action if none is flagged,
 * in the adapter's activity. An item with a null or empty action list does nothing.
 */
package unnamed;

import android.view.View;

final class FullItemOpenListener implements View.OnClickListener {
	private FeedListAdapter adapter;
	private ListItem item;
	FullItemOpenListener(FeedListAdapter adapter, ListItem item){
		this.adapter=adapter;
		this.item=item;
	}
	public final void onClick(View pView) {							
		if (item.actions!=null && item.actions.size()>0) {
			ActionItem action=(ActionItem) item.actions.get(0);
			for (int i=0; i<item.actions.size(); i++) {
				if (((ActionItem) item.actions.get(i)).isDefault) {
					action=(ActionItem) item.actions.get(i);
					break;
				}
			}
			if (action!=null)
				ActionLauncher.launch(adapter.activity, action, null);
		}
	}
}
