/*
 * Gives a list row press feedback: ACTION_DOWN paints listcolor_press, and any other action except
 * ACTION_MOVE (up, cancel) restores listcolor1 for odd indexes and listcolor2 for even ones. The
 * adapter argument is not stored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.R;

final class AlternatingTouchListener implements View.OnTouchListener{
	private int index;
	AlternatingTouchListener(FeedListAdapter adapter, int index){
		this.index=index;
	}
	public final boolean onTouch(View view, MotionEvent pEvent) {
		if(pEvent.getAction() == MotionEvent.ACTION_DOWN){
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
		} else if(pEvent.getAction() != MotionEvent.ACTION_MOVE){
			if (index%2==1)
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			else
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
		}
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
