/*
 * Lets the activity's main view take touches only while the first item of the watched adapter view
 * is selected. Any other position turns touch off, and losing the selection leaves the setting as
 * it was.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class ItemSelectedTouchableListener implements AdapterView.OnItemSelectedListener {
	
	private WeShopDetailPageView view;
	
	public ItemSelectedTouchableListener(WeShopDetailPageView view) 
	{
		this.view = view;
	}
	

	public final void onItemSelected(AdapterView parent, View itemView, int position, long id) {
		if(position == 0) {
			(WeShopDetailPageView.getActivity(view)).mainView.setTouchable(true);
		} else {
			(WeShopDetailPageView.getActivity(view)).mainView.setTouchable(false);
		}
	}

	public final void onNothingSelected(AdapterView parent) {
		
	}
}
