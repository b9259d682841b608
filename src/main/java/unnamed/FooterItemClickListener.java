/*
 * Click handler for an action cell in the footer grid: it launches that cell's action item with
 * the adapter's context and no inner item.
 */
package unnamed;

import android.view.View;

final class FooterItemClickListener implements View.OnClickListener {
    private ItemGridAdapter adapter;

	private ActionItem item;

    FooterItemClickListener(ItemGridAdapter adapterHolder, ActionItem item) {
        this.adapter = adapterHolder;
		this.item = item;
    }

    public final void onClick(View v) {
    	ActionLauncher.launch(adapter.context, item, null);
    }
}
