/*
 * Gives grid cells press feedback: ACTION_DOWN paints listcolor_press, and any other action except
 * ACTION_MOVE restores listcolor1. Returning false lets the click still fire. The adapter argument
 * is ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.R;

final class CListGridTouchListener implements View.OnTouchListener{
	CListGridTouchListener(CListGridAdapter adapter){
	}
	public final boolean onTouch(View view, MotionEvent pEvent) {
		if(pEvent.getAction() == MotionEvent.ACTION_DOWN){
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
		} else if(pEvent.getAction() != MotionEvent.ACTION_MOVE){
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
		}
		return false;
	}
}
