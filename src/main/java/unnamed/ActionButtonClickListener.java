/*
 * Click handler for a feed row's action button: it hands the row's whole actions list to
 * ActionLauncher, using the adapter's activity.
 */
package unnamed;

import android.view.View;

final class ActionButtonClickListener implements View.OnClickListener{
    private FeedListAdapter adapter;
    private ListItem item;

    ActionButtonClickListener(FeedListAdapter a, ListItem e){
        adapter = a;
        item = e;
    }
    
    public final void onClick(View v){
        ActionLauncher.launch(adapter.activity, item.actions, null);
    }
}
