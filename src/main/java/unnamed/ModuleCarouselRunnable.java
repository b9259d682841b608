package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Plays a carousel: every three seconds the gallery steps one picture, reversing direction at
 * either end (view.autoPlay is the direction: true steps back, false forward). It stops once the
 * gallery has left the window or the activity is finishing.
 */
public final class ModuleCarouselRunnable implements Runnable {
	static final long INTERVAL = 3000L;

	private ModuleGalleryView view;
	private int count;
	private Context context;
	private boolean wasAttached;

	public ModuleCarouselRunnable(Context context, ModuleGalleryView view, int count) {
		this.context = context;
		this.view = view;
		this.count = count;
	}

	public final void start() {
		view.gallery.postDelayed(this, INTERVAL);
	}

	@Override
	public final void run() {
		boolean attached = view.gallery.getWindowToken() != null;
		if ((wasAttached && !attached)
				|| (context instanceof Activity && ((Activity) context).isFinishing())) {
			return;
		}
		wasAttached = wasAttached || attached;
		// The position is read before stepping, so the direction turns one step after an end.
		int position = view.gallery.getSelectedItemPosition();
		if (view.autoPlay) {
			view.gallery.showPrevious();
			if (position <= 0) {
				view.autoPlay = false;
			}
		} else {
			view.gallery.showNext();
			if (position >= count - 1) {
				view.autoPlay = true;
			}
		}
		view.gallery.postDelayed(this, INTERVAL);
	}
}
