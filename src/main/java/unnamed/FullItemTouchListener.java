/*
 * Gives a list row press feedback. ACTION_DOWN paints listcolor_press, and any other action except
 * ACTION_MOVE restores the row's color.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.R;

final class FullItemTouchListener implements View.OnTouchListener{
	private int index;
	FullItemTouchListener(CListFullAdapter adapter, int index){ 
		this.index=index;
	}
	public final boolean onTouch(View pView, MotionEvent pEvent) {
		if(pEvent.getAction() == MotionEvent.ACTION_DOWN){
			pView.setBackgroundColor(pView.getResources().getColor(R.color.listcolor_press));
		} else if(pEvent.getAction() != MotionEvent.ACTION_MOVE){
			// Mirrors CListFullAdapter's alternation: index 4 restores listcolor2, index 5
			// restores listcolor1.
			if (index%2==1)
				pView.setBackgroundColor(pView.getResources().getColor(R.color.listcolor1));
			else
				pView.setBackgroundColor(pView.getResources().getColor(R.color.listcolor2));
		}
		// The event is left unconsumed so the row's click listener still runs.
		return false;
	}	 
}
