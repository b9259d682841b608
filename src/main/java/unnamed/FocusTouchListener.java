/*
 * Makes a touched view take focus on press or release when it does not already have it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.main;

public final class FocusTouchListener implements View.OnTouchListener {
	public FocusTouchListener(main main) {}
	public final boolean onTouch(View v, MotionEvent event) {
	    switch (event.getAction()) {
	    case MotionEvent.ACTION_DOWN:
	    	if (!v.hasFocus()) {
	    		v.requestFocus();
	    	}
	    	break;

	    case MotionEvent.ACTION_UP:
	    	if (!v.hasFocus()) {
	    		v.requestFocus();
	    	}
	    	break;
	    }

	    // Returning false leaves the event unconsumed, so the view's own touch handling still
	    // runs.
	    return false;
	}
}
