/*
 * Opens a tapped row by launching one of its actions through ActionLauncher. Nothing happens when
 * the item has no actions.
 */
package unnamed;

import android.view.View;

final class ItemOpenListener implements android.view.View.OnClickListener {
    private CListRowAdapter adapter;
    private ListItem item;

    ItemOpenListener(CListRowAdapter adapter, ListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        if (item.actions != null && item.actions.size() > 0) {

            // The first hidden action wins, and the first action is the fallback when none is
            // hidden. Example: [shown A, hidden B] launches B.
            ActionItem a = (ActionItem) item.actions.get(0);
            
            for (int i = 0; i<item.actions.size(); i++) {
                if (((ActionItem) item.actions.get(i)).hidden) {
                    a = (ActionItem) item.actions.get(i);
                    break;
                }
            }
            
            if (a != null) {
                ActionLauncher.launch(adapter.activity, a, null);
            }
        }
    }
}
