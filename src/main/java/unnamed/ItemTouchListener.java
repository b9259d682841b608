/*
 * Colours a list row as pressed on ACTION_DOWN and restores the normal colour on any later action
 * except a move, such as up or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.R;

final class ItemTouchListener implements View.OnTouchListener {
	
	ItemTouchListener(PersonDetailAdapter adapter) {}

	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		}else if(event.getAction() != MotionEvent.ACTION_MOVE) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		
		// Returning false leaves the event unconsumed, so the row's click handling still runs.
		return false;
	}
}
