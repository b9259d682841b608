/*
 * Gives a file-list row pressed feedback: the press color on touch-down, and on any other action
 * except move the alternating color that getView gave the row by its parity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.R;

final class FileItemTouchListener implements View.OnTouchListener {

	/**
	 * Only the position is kept; the adapter argument is not stored.
	 */
	FileItemTouchListener(FileListAdapter adapter, int position) {
		this.position = position;
	}

	private int position;

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			if (this.position % 2 == 1) {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			} else {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
			}
		}
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
