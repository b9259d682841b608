/*
 * Hands the item's whole action list to ActionLauncher when a row with two or more visible actions
 * has its button tapped.
 */
package unnamed;

import android.view.View;

final class SeeMoreClickListener implements android.view.View.OnClickListener {
    private CListRowAdapter adapter;
    private ListItem item;

    SeeMoreClickListener(CListRowAdapter adapter, ListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(adapter.activity, item.actions, null);
    }
}
