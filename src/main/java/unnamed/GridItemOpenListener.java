/*
 * Launches a shop grid cell's action when the cell is tapped. It takes the first action flagged
 * isDefault, else the first action, and skips items without actions.
 */
package unnamed;

import android.view.View;

final class GridItemOpenListener implements View.OnClickListener {
	private CListGridAdapter adapter;
	private ListItem item;
	GridItemOpenListener(CListGridAdapter adapter, ListItem item){
		this.adapter=adapter;
		this.item=item;
	}
	public final void onClick(View pView) {							
		if (item.actions!=null && item.actions.size()>0) {
			ActionItem action=(ActionItem) item.actions.get(0);
			for (int i=0; i<item.actions.size(); i++) {
				if (((ActionItem) item.actions.get(i)).isDefault) {
					action=(ActionItem) item.actions.get(i);
					break;
				}
			}
			if (action!=null)
				ActionLauncher.launch(adapter.activity, action, null);
		}
	}
}
