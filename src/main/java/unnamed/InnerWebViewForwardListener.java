/*
 * Handles the forward button of the in-app web view: a click moves the web view one page forward
 * in its history.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.InnerWebView;

//----------------------------------------------------------------------------------------------------

public final class InnerWebViewForwardListener implements
		View.OnClickListener {
	private InnerWebView webView;

//----------------------------------------------------------------------------------------------------

	public InnerWebViewForwardListener(InnerWebView webView) {
		this.webView = webView;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final void onClick(View v) {
		// A click with no forward history does nothing. The button's icon is set by the drag
		// listener after going back.
		if (InnerWebView.getWebView(webView).canGoForward()) {
			InnerWebView.getWebView(webView).goForward();
		}
	}

}

//----------------------------------------------------------------------------------------------------
