/*
 * Closes the activity's options menu when the item is clicked; returning false leaves the click
 * unconsumed.
 */
package unnamed;

import android.view.MenuItem;

import com.zenvevan.www.client1305663.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {

	//Fields
	private ContentShowView view;
	
	//Methods
	public CloseMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		ContentShowView.getActivity(view).closeOptionsMenu();
		return false;
	}
}
