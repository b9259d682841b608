/*
 * Handles taps in a list dialog whose first entries are the result's actions. Tapping one of them
 * launches that ActionItem. Tapping the entry right after them, while the result is not at its
 * end, loads more by running the page's load runnable on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.ModulePageView;

//----------------------------------------------------------------------------------------------------

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {
	private ModulePageView view;
	private LoadResult result;
	private Context context;
	private CharSequence[] items;

//----------------------------------------------------------------------------------------------------
	
	public ModulePageItemClickListener(ModulePageView view, LoadResult result, Context context, CharSequence[] items) {
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}
	
//----------------------------------------------------------------------------------------------------

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 3 actions, indexes 0 to 2 launch actions, and index 3 loads more unless
		// isEnd is set.
		if (which < result.actions.size()) {
			ActionLauncher.launch(context, (ActionItem) result.actions.get(which), null);
		} else if ((which == result.actions.size())
				&& !result.isEnd) {
			new Thread(ModulePageView.getLoadRunnable(view)).start();
		} else {
			CharSequence[] items = this.items;
		}
	}

}

//----------------------------------------------------------------------------------------------------
