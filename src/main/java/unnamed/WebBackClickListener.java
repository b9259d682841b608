/*
 * Back button for the inner web view: it goes back in the WebView when it can, and otherwise
 * finishes the activity.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.InnerWebView;

public final class WebBackClickListener implements View.OnClickListener {

	//Fields
	private InnerWebView webView;
	
	//Methods
	public WebBackClickListener(InnerWebView webView) {
		this.webView = webView;
	}

	@Override
	public final void onClick(View v)
	{
		if (InnerWebView.getWebView(webView).canGoBack()) {
			InnerWebView.getWebView(webView).goBack();
			// After stepping back, the forward icon follows the same rule as ForwardIconRunnable:
			// active with more than one history entry or a forward step available, and locked
			// otherwise.
			if (InnerWebView.getHistory(webView).size() > 1 || InnerWebView.getWebView(webView).canGoForward()) {
				InnerWebView.getForwardButton(webView).setImageResource(R.drawable.button_icon_browserforward);
			} else {
				InnerWebView.getForwardButton(webView).setImageResource(R.drawable.button_icon_browserforward_lock);
			}
		} else {
			InnerWebView.getActivity(webView).finish();
		}
		return;
	}
}
