/*
 * Forward button handler that moves the activity's web view one page forward, and does nothing
 * when there is no forward history.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.HtmlModeActivity;

public final class GoForwardClickListener implements View.OnClickListener {
	private HtmlModeActivity activity;
	public GoForwardClickListener(HtmlModeActivity htmlModeActivity) {
		activity = htmlModeActivity;
	}
	@Override
	public final void onClick(View v) {
		if (activity.webView.canGoForward()) {
			activity.webView.goForward();
		}
	}
}
