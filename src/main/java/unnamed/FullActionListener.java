/*
 * When a row's multi-action button is tapped, hands the entry's whole action list to
 * ActionLauncher in the adapter's activity.
 */
package unnamed;

import android.view.View;

final class FullActionListener implements View.OnClickListener {
	private CListFullAdapter adapter;
	private Entry entry;

	FullActionListener(CListFullAdapter adapter, Entry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	public final void onClick(View pView) {
		ActionLauncher.launch(adapter.activity, entry.actions, null);			
	}
	
}
