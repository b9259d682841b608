/*
 * Touch listener that gives a row a pressed background while it is held.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.R;

final class LabelTouchListener implements View.OnTouchListener {

	LabelTouchListener(CListEntryAdapter adapter){
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		// Down sets the pressed color, moves keep it, and any other action such as up or cancel
		// restores the normal list color.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		}
		else if(event.getAction() != MotionEvent.ACTION_MOVE){
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		// Returning false leaves the event unconsumed, so click handling on the view still runs.
		return false;
	}

}
