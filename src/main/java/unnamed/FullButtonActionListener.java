/*
 * Launches an entry's first action when its single-action button is tapped. It removes the row
 * afterwards when that action requires it.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CListFullView;

final class FullButtonActionListener implements View.OnClickListener {
	private CListFullAdapter adapter;
	private Entry entry;

	FullButtonActionListener(CListFullAdapter adapter, Entry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	public final void onClick(View pView) {
		ActionLauncher.launch(adapter.activity, (ActionItem)(entry.actions.get(0)), null);	
		// && binds tighter than ||, so removal happens for code 402, or for type 4 together with
		// flag 1. A new adapter is set so the list redraws without the removed entry.
		if (((ActionItem)(entry.actions.get(0))).code == 402 || entry.type==4 && ((ActionItem)(entry.actions.get(0))).flag==1) {
			CListFullView.getEntries(adapter.view).remove(entry);
			CListFullView.getListView(adapter.view).setAdapter(new CListFullAdapter(adapter.view,adapter.activity));
		}
	}
	
}
