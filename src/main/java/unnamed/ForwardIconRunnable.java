/*
 * Updates the forward button icon and the activity's title and list after a page finishes loading.
 */
package unnamed;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.InnerWebView;

final class ForwardIconRunnable implements Runnable {

	//Fields
	private InnerWebViewClient client;
	
	//Methods
	ForwardIconRunnable(InnerWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run()
	{
		// The active icon shows when the history holds more than one entry or the WebView can go
		// forward; otherwise the locked icon shows.
		if (InnerWebView.getHistory(client.webView).size() > 1 || InnerWebView.getWebView(client.webView).canGoForward()) {
			InnerWebView.getForwardButton(client.webView).setImageResource(R.drawable.button_icon_browserforward);
		} else {
			InnerWebView.getForwardButton(client.webView).setImageResource(R.drawable.button_icon_browserforward_lock);
		}
		InnerWebView.getActivity(client.webView).showTitleAndList(InnerWebView.getCurrentUrl(client.webView) , null);							
	}
}
