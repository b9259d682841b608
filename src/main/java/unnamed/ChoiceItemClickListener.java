/*
 * Maps a choice dialog's selected index to the ActionItem at the same position in entries and
 * launches it with the stored callback.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

final class ChoiceItemClickListener implements DialogInterface.OnClickListener
{
	private CharSequence[] items;
	private Activity activity;
	private ArrayList entries;
	private InnerItem callback;

	ChoiceItemClickListener(CharSequence[] items, Activity activity, ArrayList entries, InnerItem callback)
	{
		this.items = items;
		this.activity = activity;
		this.entries = entries;
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The last label in items launches nothing; with four labels, indexes 0 to 2 launch their
		// entries and index 3 is ignored.
		if (which < this.items.length - 1)
		{
			ActionLauncher .launch(this.activity,
					(ActionItem)this.entries.get(which),
					this.callback);
		}
	}
}
