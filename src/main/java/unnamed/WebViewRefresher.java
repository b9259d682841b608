/*
 * Refresh callback that redraws the activity's title and list for the web view's current URL,
 * passing null as the second argument.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.InnerWebView;

public final class WebViewRefresher implements RefreshCallback {

	//Fields
	private InnerWebView webView;
	
	//Methods
	public WebViewRefresher(InnerWebView webView) {
		this.webView = webView;
	}
	
	@Override
	public final void refresh()
	{
		InnerWebView.getActivity(webView).showTitleAndList(InnerWebView.getCurrentUrl(webView) , null);					
	}
}
