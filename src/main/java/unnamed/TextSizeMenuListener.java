/*
 * Opens a single-choice dialog for small, middle or big text, preselects the stored size and hands
 * the dialog to the content view.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MenuItem;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {

	//Fields
	final ContentShowView view;
	
	//Methods
	public TextSizeMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		int size = ContentShowView.getActivity(view).getSharedPreferences("htmlshow" , Activity.MODE_PRIVATE).getInt("txtSize" , android.R.style.TextAppearance_Small);
		// An unset size means Small, so index 0. Any stored value other than Small or Medium
		// preselects index 2.
		int sel = size == android.R.style.TextAppearance_Small ? 0 : size == android.R.style.TextAppearance_Medium ? 1 : 2;
		final CharSequence[] sizes = { ContentShowView.getActivity(view).getString(R.string.small) , ContentShowView.getActivity(view).getString(R.string.middle) , ContentShowView.getActivity(view).getString(R.string.big) };
	    // show() both displays the dialog and returns it, so it can be passed to showDialog.
	    AlertDialog dialog = new AlertDialog.Builder(ContentShowView.getActivity(view)).setIcon(R.drawable.icon32x32).setTitle(R.string.seltextsize).setSingleChoiceItems(sizes , sel , new TextSizeChoiceListener(this)).show();
	    ContentShowView.showDialog(view, dialog);
		return false;
	}
}
