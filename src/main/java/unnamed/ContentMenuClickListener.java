/*
 * Handles a choice in a dialog whose first entries are the loaded actions, either launching the
 * chosen action or loading more.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.ContentShowView;

public final class ContentMenuClickListener implements DialogInterface.OnClickListener {

	//Fields
	private ContentShowView view;
	private LoadResult items;
	private Context context;
	private CharSequence[] sequences;
	
	//Methods
	public ContentMenuClickListener(ContentShowView view , LoadResult items , Context context , CharSequence[] sequences) {
		this.view = view;
		this.items = items;
		this.context = context;
		this.sequences = sequences;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Example: with 3 actions, which values 0 to 2 launch an action, and which 3 starts the
		// load task unless the list is at its end.
		if (which < items.actions.size()) {
			ActionLauncher.launch(context, (ActionItem) items.actions.get(which) , null);
		} else if (which == items.actions.size() && !items.isEnd) {
			// the entry right after the actions loads more of them
			(new Thread(view.loadTask)).start();
		} else {
			CharSequence[] sequences = this.sequences;
		}
		return;
	}
}
