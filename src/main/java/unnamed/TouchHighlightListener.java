package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.R;

final class TouchHighlightListener implements View.OnTouchListener{
    TouchHighlightListener(FeedListAdapter adapter1){ }
    
    public final boolean onTouch(View v, MotionEvent event){
        // ACTION_DOWN shows the pressed colour. ACTION_MOVE keeps it, and any
        // other action such as up or cancel restores listcolor1.
        if(event.getAction() == MotionEvent.ACTION_DOWN) v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        else if(event.getAction() != MotionEvent.ACTION_MOVE) v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
        // Returning false lets the row's click listener still receive the touch.
        return false;
    }

}
