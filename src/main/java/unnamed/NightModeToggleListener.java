/*
 * Menu item that flips the stored night-mode flag in the "htmlshow" preferences and reloads the
 * content with the new setting.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ContentShowView;

public final class NightModeToggleListener implements MenuItem.OnMenuItemClickListener {

	//Fields
	private ContentShowView view;
	
	//Methods
	public NightModeToggleListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences data = ContentShowView.getActivity(view).getSharedPreferences("htmlshow" , Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = data.edit();
		boolean val = data.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !val);
		editor.commit();
		// The title names the mode a further click switches to: after night mode is turned on, it
		// reads the day-mode text.
		item.setTitle(!val ? ContentShowView.getActivity(view).getString(R.string.daymode) : ContentShowView.getActivity(view).getString(R.string.nightmode));
		// reloadContent runs before the load task starts on a separate thread.
		ContentShowView.reloadContent(view, 1);
		(new Thread(view.loadTask)).start();
		return false;
	}
	
}
