/*
 * Touch listener for a draggable bar of the in-app web view. Down records the raw Y and marks a
 * drag. Move shifts the touched view vertically, clamps it between 0 and the maximum bottom, and
 * moves the secondary bar with it. Up, unless the web view is busy, goes back a page, or finishes
 * the activity when there is no back history.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.InnerWebView;

//----------------------------------------------------------------------------------------------------

public final class InnerWebViewDragTouchListener implements View.OnTouchListener {
	private InnerWebView webView;

//----------------------------------------------------------------------------------------------------

	public InnerWebViewDragTouchListener(InnerWebView webView) {
		this.webView = webView;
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
				if (InnerWebView.getWebView(webView).canGoBack()) {
					InnerWebView.getWebView(webView).goBack();
					// After going back, the forward button shows the locked icon when history has
					// at most one entry and the web view cannot go forward; otherwise it shows the
					// normal icon.
					if (InnerWebView.getHistory(webView).size() <= 1 && !InnerWebView.getWebView(webView).canGoForward()) {
						InnerWebView.getForwardButton(webView).setImageResource(R.drawable.button_icon_browserforward_lock);
					} else {
						InnerWebView.getForwardButton(webView).setImageResource(R.drawable.button_icon_browserforward);
					}
				} else {
					InnerWebView.getActivity(webView).finish();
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

			// Moves of 5 pixels or less are ignored, so small finger jitter does not move the bar.
			if (InnerWebView.isDraggable(webView) && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) {
				if (top < 0) {
					top = 0;
					bottom = top + v.getHeight();
				}

				// Example: with height 50, maximum bottom 400 and a shifted bottom of 430, the
				// result is bottom 400 and top 350. The top clamp at 0 works the same way.
				if (bottom > InnerWebView.getMaxBottom(webView)) {
					bottom = InnerWebView.getMaxBottom(webView);
					top = bottom - v.getHeight();
				}

				v.layout(left, top, right, bottom);

				// layout slide bar to match.
				left = InnerWebView.getSecondaryBar(webView).getLeft();
				top = v.getTop();
				right = InnerWebView.getSecondaryBar(webView).getRight();
				bottom = v.getBottom();
				InnerWebView.getSecondaryBar(webView).layout(left, top, right, bottom);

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
