/*
 * Lets a touch drag a view and its web panel up and down together, and lets a tap swap the panels
 * shown. ACTION_DOWN resets the drag state kept on the ContentShowView. ACTION_MOVE shifts both
 * views within bounds. ACTION_UP treats a touch that never moved as a tap. Every event returns
 * false, so the touched view still handles it too.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.view.ContentShowView;

public final class ActionTouchListener implements View.OnTouchListener {

	//Fields
	private ContentShowView view;
	/**
	 * A kind of 1 leaves the panels as they are when the view is tapped.
	 */
	private ActionItem actionItem;
	
	//Methods
	public ActionTouchListener(ContentShowView view , ActionItem actionItem) {
		this.view = view;
		this.actionItem = actionItem;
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
			// drag this view and the web panel vertically, clamped to the allowed area
			int dy = (int)event.getRawY() - ContentShowView.getTouchY(view);
			int left = ContentShowView.getWebPanel(view).getLeft();
			int right = ContentShowView.getWebPanel(view).getRight();
			int left1 = v.getLeft();
			int right1 = v.getRight();
			int top = v.getTop() + dy;
			int bottom = v.getBottom() + dy;
			// The test reduces to |dy| > 5. touchY is updated only after a move, so smaller steps
			// add up until together they pass 5 pixels.
			if (ContentShowView.isDraggable(view) && ( Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5 ))
			{
				if (top < 0) {
					top = 0;
					bottom = v.getHeight();
				}
				// Example: top 100, height 50, limit 400 and dy +300 give top 400 and bottom 450,
				// so bottom becomes 400 and top becomes 350.
				if (bottom > ContentShowView.getBottomLimit(view)) {
					bottom = ContentShowView.getBottomLimit(view);
					top = bottom - v.getHeight();
				}
				v.layout(left1, top, right1, bottom);
				ContentShowView.getWebPanel(view).layout(left, top, right, bottom);
				ContentShowView.setTouchY(view, (int)event.getRawY());
				ContentShowView.setMoved(view, true);
			}
		break;
		case MotionEvent.ACTION_UP:
			if (!ContentShowView.isMoved(view)) {
				if (actionItem.kind != 1) {
					ContentShowView.getWebPanel(view).setVisibility(View.GONE);
					ContentShowView.getBottomPanel(view).setVisibility(View.GONE);
					ContentShowView.getTopPanel(view).setVisibility(View.VISIBLE);
				}
			}
			ContentShowView.setTouching(view, false);
		break;
		}
		return false;
	}

}
