/*
 * On a click, launches one list item's action with the owning adapter's context.
 */
package unnamed;

import android.view.View;

final class ListItemClickListener implements View.OnClickListener
{
	private ModuleListAdapter adapter;
	private ModuleItem item;

	ListItemClickListener(ModuleListAdapter adapter, ModuleItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
    public final void onClick(View view)
	{
		// The first action flagged isDefault wins, else the first in the list; for example, [A,
		// B(default)] launches B. With several actions an InnerItem wrapping the item is passed
		// along, and with exactly one, null is passed.
		if (this.item.actions == null || this.item.actions.size() <= 0) { return; }
		ActionItem action = (ActionItem)this.item.actions.get(0);
		for (int i = 0; i < this.item.actions.size(); i++) {
			if (((ActionItem)this.item.actions.get(i)).isDefault) {
				action = (ActionItem)this.item.actions.get(i);
				break;
			}
		}
		if (this.item.actions.size() > 1) {
    		InnerItem innerItem = new InnerItem(true, null, this.item);
			ActionLauncher.launch(adapter.context, action, innerItem);
		} else if (this.item.actions.size() == 1)
		{
			if (action != null) { ActionLauncher.launch(adapter.context, action, null); }
		}
    }
}
