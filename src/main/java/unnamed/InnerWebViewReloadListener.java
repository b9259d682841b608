/*
 * Handles the reload button of the in-app web view: a click reloads the current page of the web
 * view held by InnerWebView.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.InnerWebView;

//----------------------------------------------------------------------------------------------------

public final class InnerWebViewReloadListener implements View.OnClickListener {
	private InnerWebView webView;

//----------------------------------------------------------------------------------------------------

	public InnerWebViewReloadListener(InnerWebView webView) {
		this.webView = webView;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final void onClick(View v) {
		// There is no busy check here, unlike in the touch listeners, so a click is acted on at
		// any time.
		InnerWebView.getWebView(webView).reload();
	}

}

//----------------------------------------------------------------------------------------------------
