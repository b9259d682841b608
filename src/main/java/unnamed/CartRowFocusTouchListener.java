/*
 * On finger-up over a cart row's field, records that row's position as the adapter's
 * focusedPosition and leaves the touch unconsumed.
 */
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
        // Returning false lets the EditText still handle the touch itself.
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
            adapter.focusedPosition = position;
        return false;
    }
}
