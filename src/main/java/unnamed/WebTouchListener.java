/*
 * Watches touches on the inner web view to show its bottom bar and to decide whether the main view
 * may take over horizontal swipes. Returning false lets the WebView handle each event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.view.InnerWebView;

public final class WebTouchListener implements View.OnTouchListener {

	//Fields
	private InnerWebView webView;
	private ActionItem actionItem;
	
	//Methods
	public WebTouchListener(InnerWebView webView , ActionItem actionItem) {
		this.webView = webView;
		this.actionItem = actionItem;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		// For any kind but 1, every event, whatever its action, hides the top bar and shows the
		// bottom bar and web container.
		if (actionItem.kind != 1)
		{
			InnerWebView.getTopBar(webView).setVisibility(View.GONE);
			InnerWebView.getBottomBar(webView).setVisibility(View.VISIBLE);
			InnerWebView.getWebContainer(webView).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			webView.downX = event.getX();
		break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			if (!v.hasFocus()) {
				v.requestFocus();
			}
		break;
		case MotionEvent.ACTION_MOVE:
			webView.moveX = event.getX();
			// let the touch layer take over only when swiping right from the left edge
			if (v.getScrollX() == 0 && webView.downX - webView.moveX < 0) {
				// Example: a touch down at x 100 that moves to 140 gives 100 - 140 = -40, so with
				// no horizontal scroll the main view becomes touchable. A leftward move or a
				// scrolled page turns this off.
				InnerWebView.getActivity(webView).mainView.setTouchable(true);
			} else {
				InnerWebView.getActivity(webView).mainView.setTouchable(false);
			}
		break;
		}
		return false;
	}
}
