/*
 * Click handler for a row's single visible action. It launches that action and, for some action
 * kinds, removes the row from the list and rebuilds the adapter.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CListFullView;

final class ActionClickListener implements View.OnClickListener{
    private FeedListAdapter adapter;
    private ActionItem action;
    private ListItem item;
    
    ActionClickListener(FeedListAdapter a, ActionItem b, ListItem c) {
        adapter = a;
        action = b;
        item = c; 
    }
    
    public final void onClick(View v){
    	
        ActionLauncher.launch(adapter.activity, action, null);
        // Code 402, or mode 1 with type 4, removes the item from the shared list. It then installs
        // a fresh FeedListAdapter, which reads that same list, so the row disappears.
        if (action.code == 402 || (action.mode == 1 && action.type == 4)){
			CListFullView.getItems(adapter.listView).remove(item);
			CListFullView.getListView(adapter.listView).setAdapter(new FeedListAdapter(adapter.listView, adapter.activity));
		}
    }
}
