/*
 * Menu item that toggles the ShowImg preference between 1 and 0 and reloads the content.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ContentShowView;

public final class ShowImageToggleListener implements MenuItem.OnMenuItemClickListener {

	//Fields
	private ContentShowView view;
	
	//Methods
	public ShowImageToggleListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences data = ContentShowView.getActivity(view).getSharedPreferences("htmlshow" , Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = data.edit();
		// ShowImg defaults to 1, so the first click stores 0 and the next stores 1 again.
		int val = (data.getInt("ShowImg" , 1) + 1) % 2;
		editor.putInt("ShowImg", val);
		editor.commit();
		// With 0 stored the title shows the showpic_on text; with 1 stored it shows the
		// showpic_off text.
		item.setTitle(val == 0 ? ContentShowView.getActivity(view).getString(R.string.showpic_on) : ContentShowView.getActivity(view).getString(R.string.showpic_off));
		ContentShowView.reloadContent(view, 1);
		(new Thread(view.loadTask)).start();
		return false;
	}
}
