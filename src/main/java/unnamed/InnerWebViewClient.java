/*
 * Web view client that reports load failures, keeps the URL stack and decides which links the
 * WebView loads itself. Error and page-finished updates are posted as runnables to the
 * InnerWebView's handler, and those runnables reach the view through the shared webView field.
 * Each finished page also syncs cookies and starts a PageRequestTask for its URL.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvevan.www.client1305663.view.InnerWebView;

import java.util.Iterator;
import java.util.List;

public final class InnerWebViewClient extends WebViewClient {

	//Fields
	final InnerWebView webView;
	
	//Methods
	public InnerWebViewClient(InnerWebView webView) {
		this.webView = webView;
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		InnerWebView.getHandler(webView).post(new ErrorToastRunnable(this , description));
	}

	@Override
	@TargetApi(Build.VERSION_CODES.FROYO)
	public final void onReceivedSslError(WebView web , SslErrorHandler handler, SslError error) {
		// Cancels the load on any SSL error, so pages with certificate problems are not shown.
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// internal jump pages are not recorded
		if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(ServerConfig.baseUrl(view.getContext(), ""))) {
			// A URL is skipped only when it both contains "Jump.aspx?" and starts with the
			// server's base URL; a jump page on another host is still pushed.
			InnerWebView.getUrlStack(webView).push(new MessageFlagPair(url , false , true));
		}
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
		InnerWebView.setPageTitle(webView, view.getTitle());
		// With no current URL the title is blanked, even when the page has a title of its own.
		if (InnerWebView.getCurrentUrl(webView) == null) {
			InnerWebView.setPageTitle(webView, "");
		}
		InnerWebView.getHandler(webView).post(new ForwardIconRunnable(this));
		CookieSyncManager.getInstance().sync();
		(new PageRequestTask(InnerWebView.getActivity(webView) , url , 0)).execute();
		super.onPageFinished(view, url);
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
		boolean result = true;
		// Every URL is parsed first, including the redirect URLs handled just below.
		UrlAction action = AppHelper.parseUrl(InnerWebView.getActivity(webView) , url);
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			// hand the redirect to the Taobao app when it is installed
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		    // Among the apps that can view the URL, only one specific package is launched. False
		    // is returned either way, so the WebView also loads the URL.
		    List<ResolveInfo> apps = InnerWebView.getActivity(webView).getPackageManager().queryIntentActivities(intent, 0);  
		    Iterator<ResolveInfo> it = apps.iterator();  
		    while (it.hasNext()) {
		        ResolveInfo app = it.next();  
		        if (app.activityInfo.packageName.equals("com.taobao.taobao")) {  
		            intent.setPackage(app.activityInfo.packageName);  
		            InnerWebView.getActivity(webView).startActivity(intent);
		            break;
		        }
		    }
		    return false;
		} else if (action.passThrough) {
			super.shouldOverrideUrlLoading(webview, url);
			result = false;
		} else if (action.type == ActionType.ACTIONGROUP) {
			// The action value must be numeric or parseInt throws. The group id is passed back to
			// AppHelper.parseUrl as an actionitems: URL, and true keeps the WebView from loading
			// the original URL.
			int groupId = Integer.parseInt(action.value);
			AppHelper.parseUrl(InnerWebView.getActivity(webView) , "actionitems:" + groupId);
			result = true;
		}
		return result;
	}
}
