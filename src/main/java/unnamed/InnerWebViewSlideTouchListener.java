/*
 * Touch listener for the slide handle of the in-app web view; it works like the drag listener but
 * is tied to an ActionItem. Down records the raw Y. Move drags the touched view vertically between
 * 0 and the maximum bottom and lays the main bar out to match. Up, when the web view is not busy,
 * swaps the bars for the title bar unless the item's type is 1.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.view.InnerWebView;

//----------------------------------------------------------------------------------------------------

public final class InnerWebViewSlideTouchListener implements View.OnTouchListener {
	private InnerWebView webView;
	/**
	 * Only its type is read, to decide whether releasing the handle hides the bars.
	 */
	private ActionItem item;

//----------------------------------------------------------------------------------------------------

	public InnerWebViewSlideTouchListener(InnerWebView webView, ActionItem item) {
		this.webView = webView;
		this.item = item;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int left, top, right, bottom;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			InnerWebView.setTouchY(webView, (int) event.getRawY());
			InnerWebView.setDragging(webView, true);
			InnerWebView.setSliding(webView, false);
			break;

		case MotionEvent.ACTION_UP:
			if (!InnerWebView.isBusy(webView)) {
				// For type 1 the bars stay as they are. Any other type hides the main and
				// secondary bars and shows the title bar.
				if (this.item.type != 1) {
					InnerWebView.getMainBar(webView).setVisibility(View.GONE);
					InnerWebView.getSecondaryBar(webView).setVisibility(View.GONE);
					InnerWebView.getTitleBar(webView).setVisibility(View.VISIBLE);
				}
			}
			InnerWebView.setDragging(webView, false);
			break;

		case MotionEvent.ACTION_MOVE:
			int delta = (int) event.getRawY() - InnerWebView.getTouchStartY(webView);

			left = v.getLeft();
			top = v.getTop() + delta;
			right = v.getRight();
			bottom = v.getBottom() + delta;

			if (InnerWebView.isDraggable(webView) && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) {
				if (top < 0) {
					top = 0;
					bottom = top + v.getHeight();
				}

				if (bottom > InnerWebView.getMaxBottom(webView)) {
					bottom = InnerWebView.getMaxBottom(webView);
					top = bottom - v.getHeight();
				}

				v.layout(left, top, right, bottom);

				// layout main bar to match.
				left = InnerWebView.getMainBar(webView).getLeft();
				top = v.getTop();
				right = InnerWebView.getMainBar(webView).getRight();
				bottom = v.getBottom();
				InnerWebView.getMainBar(webView).layout(left, top, right, bottom);

				InnerWebView.setTouchY(webView, (int) event.getRawY());
				InnerWebView.setSliding(webView, true);
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}

//----------------------------------------------------------------------------------------------------
