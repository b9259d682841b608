/*
 * Makes the activity's main view touchable while the watched widget has focus and untouchable once
 * focus leaves it.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class FocusTouchableListener implements View.OnFocusChangeListener {
	
	private WeShopDetailPageView view;
	
	public FocusTouchableListener(WeShopDetailPageView view) 
	{
		this.view = view;
	}		

	public final void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus) {
			(WeShopDetailPageView.getActivity(view)).mainView.setTouchable(true);
		} else {
			(WeShopDetailPageView.getActivity(view)).mainView.setTouchable(false);
		}
	}
}
