/*
 * Sets the activity's mainView touchable on each touch event. It is false only while isMoving
 * holds for the page and the picture gallery's selected position is not 0, and true in every other
 * case.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopDetailPageView.*;

import android.view.MotionEvent;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class ShopDetailTouchListener implements TouchListener {
	private WeShopDetailPageView view;

	public ShopDetailTouchListener(WeShopDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onTouch(MotionEvent ev) {
		if (isMoving(view)) {
			if (getPicGallery(view).getSelectedItemPosition() == 0) {
				getActivity(view).mainView.setTouchable(true);
			} else {
				getActivity(view).mainView.setTouchable(false);
			}
		} else {
			getActivity(view).mainView.setTouchable(true);
		}
	}
}
