/*
 * Drives the content WebView of a ContentShowView. It keeps the view's back stack and forward list
 * in step with navigation, unblocks images and updates the forward button when a page finishes,
 * and routes link clicks through AppHelper.parseUrl. A parsed link either reloads the content with
 * new parameters on a new thread, launches one of the page's action items by index, or falls
 * through to the WebView. Load errors are posted to the view's UI handler as toasts.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
	final ContentShowView view;
	private HtmlPageInfo actions;

	public ContentWebViewClient(ContentShowView paramContentShowView,
			HtmlPageInfo info) {
		this.view = paramContentShowView;
		this.actions = info;
	}

	public final void onReceivedSslError(WebView paramWebView,
			SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
		// Any SSL error cancels the load instead of proceeding.
		paramSslErrorHandler.cancel();
	}

	public final void onReceivedError(WebView paramWebView,
			int paramInt, String paramString1, String paramString2) {
		ContentShowView.getUiHandler(this.view).post(new ErrorToastTask(this, paramString1));
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		AppHelper.log("ZhuiDebug", "onPageStarted:" + url);
	}

	public final void doUpdateVisitedHistory(WebView paramWebView, String url,
			boolean isReload) {
		// Reloads leave history untouched; any other navigation empties the forward list before
		// the back stack may get the new URL.
		if (!isReload) {
			ContentShowView.getForwardList(this.view).clear();
			// jump links on the own server are not recorded in the back stack
			if ((ContentShowView.isHistoryEnabled(this.view)) && ((url.indexOf("Jump.aspx?") < 0)
					|| (!url.startsWith(ServerConfig.baseUrl(paramWebView.getContext(), "")))))
				ContentShowView.getBackStack(this.view).push(
						new MessageFlagPair(url, false, true));
		}
	}

	public final void onPageFinished(WebView paramWebView, String url) {
		AppHelper.log("ZhuiDebug", "onPageFinished");
		// Network images are blocked in LoadDataTask before the HTML is loaded; they are turned
		// back on here once the page is done.
		paramWebView.getSettings().setBlockNetworkImage(false);
		paramWebView.getSettings().setLoadsImagesAutomatically(true);
		// The forward button shows its locked icon only when the forward list holds at most one
		// entry and the WebView itself cannot go forward.
		if ((ContentShowView.getForwardList(this.view).size() <= 1) && (!ContentShowView.getWebView(this.view).canGoForward())) {
			ContentShowView.getForwardButton(this.view)
					.setImageResource(R.drawable.button_icon_browserforward_lock);
		} else {
			ContentShowView.getForwardButton(this.view).setImageResource(
					R.drawable.button_icon_browserforward);
		}
		new PageRequestTask(ContentShowView.getActivity(this.view), url, 0).execute();
		super.onPageFinished(paramWebView, url);
	}

	/**
	 * Returning true keeps the WebView from loading the URL itself; only pass-through links that
	 * are neither a reload nor an action return false.
	 */
	public final boolean shouldOverrideUrlLoading(WebView paramWebView, String result) {
		UrlAction localUrlAction = AppHelper.parseUrl(ContentShowView.getActivity(this.view),
				result);
		ContentShowView.setWebLink(this.view, localUrlAction.passThrough.booleanValue());
		// A reload replaces the action and page parameters only when the parsed link supplies
		// them. It then reruns the view's load task on a new thread and posts a scroll-to-top
		// toast.
		if (localUrlAction.reloadPage) {
			if (!localUrlAction.actionParam.equals(""))
				ContentShowView.setActionParam(this.view, localUrlAction.actionParam);
			if (!localUrlAction.pageParam.equals(""))
				ContentShowView.setPageParam(this.view, localUrlAction.pageParam);
			new Thread(this.view.loadTask).start();
			ContentShowView.getUiHandler(this.view).post(new ScrollTopToastTask(this));

		} else if (localUrlAction.type == ActionType.ACTION) {
			// The link value is an index into the page's action items: value "2" launches the
			// third item, and an index at or past the end launches nothing.
			if (this.actions.actionItems.size() > Integer.parseInt(localUrlAction.value)) {
				ActionItem item = (ActionItem) this.actions.actionItems.get(Integer
						.parseInt(localUrlAction.value));
				ActionLauncher.launch(ContentShowView.getActivity(this.view), item, null);
			}
		} else {
			if (localUrlAction.passThrough) {
				super.shouldOverrideUrlLoading(paramWebView, result);
				return false;
			}
			// For an action group the value is parsed again as an "actionitems:" URL carrying the
			// same number.
			if (localUrlAction.type == ActionType.ACTIONGROUP) {
				int i = Integer.parseInt(localUrlAction.value);
				AppHelper.parseUrl(ContentShowView.getActivity(this.view), "actionitems:" + i);
			}
		}
		return true;
	}
}
