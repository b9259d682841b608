/*
 * Touch handler that hides the image viewer's menu bar on any touch event and returns false, so
 * the view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewerActivity;

public final class ImageTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ImageTouchListener(final ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(final View v, MotionEvent event) {
		activity.menuBar.hide();
		return false;
	}
}
