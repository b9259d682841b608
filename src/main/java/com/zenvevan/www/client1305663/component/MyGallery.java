package com.zenvevan.www.client1305663.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A picture gallery that can be stepped one item at a time (showNext / showPrevious), also from a
 * background thread: the step is posted to the UI thread. It stops at either end.
 */
public class MyGallery extends Gallery {

	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Moves one item forward; does nothing on the last item. */
	public void showNext() {
		post(new StepRunnable(this, 1));
	}

	/** Moves one item back; does nothing on the first item. */
	public void showPrevious() {
		post(new StepRunnable(this, -1));
	}

	private static final class StepRunnable implements Runnable {
		private final MyGallery gallery;
		private final int step;

		StepRunnable(MyGallery gallery, int step) {
			this.gallery = gallery;
			this.step = step;
		}

		@Override
		public void run() {
			int target = gallery.getSelectedItemPosition() + step;
			if (target >= 0 && target < gallery.getCount())
				gallery.setSelection(target, true);
		}
	}
}
