/*
 * Handles a tap on a row's single action button by launching that action through ActionLauncher
 * with the adapter's activity.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CListView;

final class CListActionClickListener implements android.view.View.OnClickListener {
    private CListRowAdapter adapter;
    private ActionItem action;
    private ListItem item;

    CListActionClickListener(CListRowAdapter adapter, ActionItem actionitem,
            ListItem listitem) {
        this.adapter = adapter;
        action = actionitem;
        item = listitem;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(adapter.activity, action, null);

        // Code 402, or mode 1 with type 4, also takes the row out of the view's left items, and a
        // fresh adapter then redraws the list without it.
        if (action.code == 402 || (action.mode == 1 && action.type == 4)) {
            //在清單中移除項目並重新整理清單
            
            CListView.getLeftItems(adapter.listView).remove(item);
            CListView.getListView(adapter.listView).setAdapter(new CListRowAdapter(adapter.listView, adapter.activity));
        }
    }
}
