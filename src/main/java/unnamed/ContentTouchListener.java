/*
 * Touch handler for the content view's web page. Any touch, unless the item's display mode is 1,
 * hides the cover and shows the top and bottom bars. A down records the x position, and a move
 * compares against it to decide whether the enclosing main view may take the touch. An up at the
 * bottom of the page can start loading the next page. It returns false, so the touched view still
 * handles every event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem item;

	public ContentTouchListener(ContentShowView contentShowView, ActionItem paramActionItem) {
		this.contentView = contentShowView;
		this.item = paramActionItem;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (this.item.displayMode != 1) {
			ContentShowView.getCoverView(this.contentView).setVisibility(View.GONE);
			ContentShowView.getTopBar(this.contentView).setVisibility(View.VISIBLE);
			ContentShowView.getBottomBar(this.contentView).setVisibility(View.VISIBLE);
		}

		switch (paramMotionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ContentShowView.setDownX(this.contentView, paramMotionEvent.getX());
			if (!paramView.hasFocus()) {
				paramView.requestFocus();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!paramView.hasFocus()) {
				paramView.requestFocus();
			}
			// Lifted at the end of an article whose answer says more pages follow: the next page
			// is fetched and appended.
			HtmlPageInfo shown = ContentShowView.getPageResult(this.contentView);
			// canScrollVertically(1) being false means the view cannot scroll further down. The
			// loading and history checks keep a new fetch from starting while one runs or while
			// isHistoryEnabled is true. The page index grows by one, so page 2 requests page 3.
			if (!paramView.canScrollVertically(1) && shown != null && shown.result.success && !shown.result.isEnd
					&& !ContentShowView.isLoading(this.contentView) && !ContentShowView.isHistoryEnabled(this.contentView)) {
				ContentShowView.reloadContent(this.contentView, ContentShowView.getPageIndex(this.contentView) + 1);
				new Thread(this.contentView.loadTask).start();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			ContentShowView.setMoveX(this.contentView, paramMotionEvent.getX());
			// The main view may take the touch only on a leftward drag while the view is scrolled
			// fully left. For example, a down at 300 and a move at 250 give -50. Any other move
			// keeps the touch for the web view.
			if ((paramView.getScrollX() == 0)
					&& (ContentShowView.getMoveX(this.contentView) - ContentShowView.getDownX(this.contentView) < 0.0F)) {
				ContentShowView.getActivity(this.contentView).mainView.setTouchable(true);
			} else {
				ContentShowView.getActivity(this.contentView).mainView.setTouchable(false);
			}
			break;

		}
		return false;
	}
}
