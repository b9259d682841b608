/*
 * WebViewClient for the HTML mode activity. It cancels loads with certificate errors, reports load
 * errors as a toast posted to the activity's handler, and pushes visited URLs onto the activity's
 * history. After each page it unblocks images, updates the title, syncs cookies and starts a
 * PageRequestTask. Link clicks go through AppHelper.parseUrl, which decides whether the web view
 * loads them itself.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvevan.www.client1305663.HtmlModeActivity;
import com.zenvevan.www.client1305663.R;

public final class HtmlWebViewClient extends WebViewClient {

	final HtmlModeActivity activity;

	public HtmlWebViewClient(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// 证书错误时取消加载
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// 拦截所有错误页面，显示错误内容
		activity.handler.post(new ShowWebErrorRunnable(this, description));
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		// A URL is pushed unless it both contains "Jump.aspx?" and starts with the server base
		// URL, so a jump page on another host is still recorded.
		if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(ServerConfig.baseUrl(view.getContext(), ""))) {
			activity.history.push(new MessageFlagPair(url, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		WebSettings settings = view.getSettings();
		// 解除图片阻塞
		settings.setBlockNetworkImage(false);
		// While the title is locked, neither the window title nor pageTitle changes.
		if (!activity.settings.titleLocked) {
			if (view.getTitle() != null) {
				activity.setTitle(Html.fromHtml(view.getTitle()));
			} else {
				// 设置标题为应用名
				activity.setTitle(R.string.app_name);
			}
			// Stores the raw title, which may be null, rather than the HTML-decoded text.
			activity.pageTitle = view.getTitle();
		}
		// 同步Cookie
		CookieSyncManager.getInstance().sync();
		new PageRequestTask(activity, url, 0).execute();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		final UrlAction action = AppHelper.parseUrl(activity, url);
		// passThrough means the web view loads the URL itself; every other action is consumed by
		// returning true.
		if (action.passThrough) {
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
		if (action.type == ActionType.ACTIONGROUP) {
			// parseInt throws NumberFormatException if the action value is not an integer; a valid
			// index is re-dispatched as an "actionitems:" URL.
			int groupIndex = Integer.parseInt(action.value);
			AppHelper.parseUrl(activity, "actionitems:" + groupIndex);
			return true;
		}
		return true;
	}
}
