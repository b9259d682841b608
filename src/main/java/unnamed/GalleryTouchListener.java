package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

/**
 * Marks the detail page's picture gallery as being dragged from finger down to finger up, so
 * ShopDetailTouchListener lets the gallery, not the page, take a horizontal swipe. The event goes
 * on to the gallery.
 */
public final class GalleryTouchListener implements View.OnTouchListener {
	private WeShopDetailPageView view;

	public GalleryTouchListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			WeShopDetailPageView.setMoving(view, true);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			WeShopDetailPageView.setMoving(view, false);
			break;
		}
		return false;
	}
}
