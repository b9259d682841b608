// Stand-in for the Cordova 2.x web view which can't be had here: a WebView that offers each navigation to the plugins.
package org.apache.cordova;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.api.CordovaInterface;

/**
 * The page's web view. JavaScript is on and the plugins are reachable as window._cordovaNative.
 */
public class CordovaWebView extends WebView {
	public PluginManager pluginManager;

	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	public CordovaWebView(Context context, CordovaInterface host) {
		super(context);
		pluginManager = new PluginManager(host);
		getSettings().setJavaScriptEnabled(true);
		addJavascriptInterface(pluginManager, "_cordovaNative");
		setWebViewClient(new PluginWebViewClient(this));
	}

	/** Leaves to the plugins every URL one of them takes over. */
	static final class PluginWebViewClient extends WebViewClient {
		private final CordovaWebView view;

		PluginWebViewClient(CordovaWebView view) {
			this.view = view;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			return view.pluginManager.onOverrideUrlLoading(url);
		}
	}
}
