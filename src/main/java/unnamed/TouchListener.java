package unnamed;

import android.view.MotionEvent;

/**
 * Sees every touch event that reaches a LayoutRelative, before its children do.
 */
public interface TouchListener {
	void onTouch(MotionEvent event);
}
