package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens a module item when its view (or its cell of a gallery or grid) is tapped: the action
 * marked isDefault, else the first; with several actions the page opens with the item's actions
 * as sub tabs. An item without actions does nothing.
 */
public final class ModuleItemClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
	private Context context;
	private ModuleItem item;
	private ArrayList items;

	/** For one item's view. */
	public ModuleItemClickListener(Context context, ModuleItem item) {
		this.context = context;
		this.item = item;
	}

	/** For the cells of an adapter view over items (ModuleItems). */
	public ModuleItemClickListener(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(View v) {
		open(context, item);
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		if (items != null && position >= 0 && position < items.size()) {
			open(context, (ModuleItem) items.get(position));
		}
	}

	public static void open(Context context, ModuleItem item) {
		if (item == null || item.actions == null || item.actions.size() <= 0) {
			return;
		}
		ActionItem action = (ActionItem) item.actions.get(0);
		for (int i = 0; i < item.actions.size(); i++) {
			if (((ActionItem) item.actions.get(i)).isDefault) {
				action = (ActionItem) item.actions.get(i);
				break;
			}
		}
		if (item.actions.size() > 1) {
			ActionLauncher.launch(context, action, new InnerItem(true, null, item));
		} else {
			ActionLauncher.launch(context, action, null);
		}
	}
}
