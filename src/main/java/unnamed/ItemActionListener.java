/*
 * Click listener for a list entry that launches the entry's whole action list through
 * ActionLauncher, using the adapter's activity.
 */
package unnamed;

import android.view.View;

final class ItemActionListener implements View.OnClickListener {

	private CListEntryAdapter holder;
	private Entry item;
	
	ItemActionListener(CListEntryAdapter holder, Entry item){
		this.holder = holder;
		this.item = item;
	}
	
	public void onClick(View v) {
			ActionLauncher.launch(holder.activity,
			item.actions, null);
	}

}
