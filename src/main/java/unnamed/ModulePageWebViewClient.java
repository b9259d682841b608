/*
 * Web view client for the module page. It logs page starts and cancels loads that hit certificate
 * errors. When a page finishes, it turns images on, shows the web view, clears the loading flag,
 * syncs cookies and starts a PageRequestTask for the URL. mailto, geo and tel links go to system
 * apps; for other links, AppHelper.parseUrl decides whether the web view follows them.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvevan.www.client1305663.view.ModulePageView;

//----------------------------------------------------------------------------------------------------

public final class ModulePageWebViewClient extends WebViewClient {
	/**
	 * The module page view. The callbacks' WebView parameters shadow this name, so this.view is
	 * used where the page is meant.
	 */
	private ModulePageView view;

//----------------------------------------------------------------------------------------------------

	public ModulePageWebViewClient(ModulePageView view) {
		super();
		this.view = view;
	}

//----------------------------------------------------------------------------------------------------

	@Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    	AppHelper.log("ZhuiDebug", "onPageStarted:" + url);
    }
	
//----------------------------------------------------------------------------------------------------
	
    @Override 
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes the web view abort the load instead of proceeding past the
            // certificate error.
            handler.cancel();
    } 

//----------------------------------------------------------------------------------------------------

	@Override
	public final void onPageFinished(WebView webView, String url) {
		AppHelper.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(webView, url);
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.setVisibility(View.VISIBLE);
		// Clears the flag set by ModulePageLoadRunnable, so a later load is no longer turned away.
		ModulePageView.setLoading(view, false);
		CookieSyncManager.getInstance().sync();

		new PageRequestTask(ModulePageView.getActivity(view), url, 0).execute();
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getActivity(this.view).startActivity(intent);
			return true;

		}

		UrlAction urlAction = AppHelper.parseUrl(ModulePageView.getActivity(this.view), url);
		if (urlAction.passThrough) {
			super.shouldOverrideUrlLoading(view, url);
			return false;
		} else {
			if (urlAction.type == ActionType.ACTIONGROUP) {
				// The action value must parse as an int; otherwise parseInt throws
				// NumberFormatException out of this callback.
				int actionItemId = Integer.parseInt(urlAction.value);
				AppHelper.parseUrl(ModulePageView.getActivity(this.view), "actionitems:" + actionItemId);
			}
			// Returning true keeps the web view from navigating to the URL itself.
			return true;
		}
	}

//----------------------------------------------------------------------------------------------------

}
