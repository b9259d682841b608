/*
 * Touch handler for the image viewer that hides the menu bar on every touch and gives the touched
 * view focus on press and release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewerActivity;

public final class ImageFocusTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ImageFocusTouchListener(final ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(final View v, MotionEvent event) {
		activity.menuBar.hide();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event to the view's own handling.
		return false;
	}
}
