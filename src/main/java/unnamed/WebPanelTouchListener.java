/*
 * Lets a finger drag the web panel and its bottom panel vertically together, and treats a touch
 * that ends without dragging as going back. Down records the raw Y and clears the moved flag, each
 * accepted move shifts both views and resets the Y, and up reads that flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.view.ContentShowView;

public final class WebPanelTouchListener implements View.OnTouchListener {

	//Fields
	private ContentShowView view;
	
	//Methods
	public WebPanelTouchListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ContentShowView.setTouchY(view, (int)event.getRawY());
			ContentShowView.setTouching(view, true);
			ContentShowView.setMoved(view, false);
		break;
		case MotionEvent.ACTION_MOVE:
			// drag this view and the bottom panel vertically, clamped to the allowed area
			int dy = (int)event.getRawY() - ContentShowView.getTouchY(view);
			int left = v.getLeft();
			int right = v.getRight();
			int panelLeft = ContentShowView.getBottomPanel(view).getLeft();
			int panelRight = ContentShowView.getBottomPanel(view).getRight();
			int top = v.getTop() + dy;
			int bottom = v.getBottom() + dy;
			// Shifts of 5 pixels or less are skipped without resetting touchY, so small moves add
			// up until the total passes the threshold.
			if (ContentShowView.isDraggable(view) && ( Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5 ))
			{
				if (top < 0) {
					top = 0;
					bottom = v.getHeight();
				}
				// Example: with a limit of 800, height 300 and bottom 850, bottom becomes 800 and
				// top 500.
				if (bottom > ContentShowView.getBottomLimit(view)) {
					bottom = ContentShowView.getBottomLimit(view);
					top = bottom - v.getHeight();
				}
				v.layout(left, top, right, bottom);
				ContentShowView.getBottomPanel(view).layout(panelLeft, top, panelRight, bottom);
				ContentShowView.setTouchY(view, (int)event.getRawY());
				ContentShowView.setMoved(view, true);
			}
		break;
		case MotionEvent.ACTION_UP:
			// A tap goes back one page, or finishes the activity when the history holds one entry
			// or none.
			if (!ContentShowView.isMoved(view)) {
				if (ContentShowView.getHistory(view).size() > 1) {
					view.goBack();
				} else {
					ContentShowView.getActivity(view).finish();
				}
			}
			ContentShowView.setTouching(view, false);
		break;
		}
		return false;
	}
}
