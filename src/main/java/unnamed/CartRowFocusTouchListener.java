package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class CartRowFocusTouchListener implements android.view.View.OnTouchListener {

    private CartListAdapter adapter;
    private int position;
    CartRowFocusTouchListener(CartListAdapter adapter, int i) {
        super();
        this.adapter = adapter;
        position = i;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        // Action 1 is ACTION_UP. Returning false lets the EditText still handle the touch itself.
        if(motionevent.getAction() == 1)
            adapter.focusedPosition = position;
        return false;
    }
}
