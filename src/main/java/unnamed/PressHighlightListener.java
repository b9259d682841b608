/*
 * Gives list rows a pressed background on touch down, and restores the normal one on any event
 * other than a move.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.R;

//顯示壓下或放開時的背景，與手指滑動時不顯示背景
final class PressHighlightListener implements View.OnTouchListener {

    PressHighlightListener(CListRowAdapter cListRowAdapter) {}

    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));

        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
        }
        // Returning false leaves the event unconsumed, so the row's click listener still fires.
        return false;
    }
}
