/*
 * Handles a choice in a dialog that lists a LoadResult's actions. It dismisses the view's progress
 * dialog, then launches the chosen action or starts the load task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

public final class CListGridDialogListener implements DialogInterface.OnClickListener{
	private CListGridImgTxtView view;
	private LoadResult data;
	private Context context;
	private CharSequence[] sequences;
	
	public CListGridDialogListener(CListGridImgTxtView view, LoadResult data,Context context, CharSequence[] sequences){
		this.view=view;
		this.data=data;
		this.context=context;
		this.sequences=sequences;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridImgTxtView.getProgressDialog(view).dismiss();
		// With 3 actions, choices 0 to 2 launch an action. Choice 3 loads more only when isEnd is
		// false, and higher choices do nothing.
		if (which<data.actions.size()) {
			final ActionItem action=(ActionItem) data.actions.get(which);
			ActionLauncher.launch(context,action,null);
		} else if (which==data.actions.size() && !data.isEnd) {
			new Thread(CListGridImgTxtView.getLoadTask(view)).start();
		}
	}
	
}
