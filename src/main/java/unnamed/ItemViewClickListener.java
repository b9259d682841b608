package unnamed;

import android.view.View;

/**
 * Opens a wall row's item: its default action, inside sub tabs when it has several.
 */
final class ItemViewClickListener implements View.OnClickListener {
	private WallAdapter adapter;
	private ModuleItem item;

	ItemViewClickListener(WallAdapter adapter, ModuleItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ModuleItemClickListener.open(adapter.context, item);
	}
}
