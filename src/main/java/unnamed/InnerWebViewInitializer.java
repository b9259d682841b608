/*
 * Holds no state; the constructor accepts an InnerWebView and does nothing with it.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.InnerWebView;

public final class InnerWebViewInitializer {

	public InnerWebViewInitializer(InnerWebView webView) {
	}
}

//----------------------------------------------------------------------------------------------------
