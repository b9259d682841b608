/*
 * Drives the main web view. When a page finishes, it enables images, shows the content, hides the
 * splash views and starts a PageRequestTask for that URL. Clicked links are parsed into actions:
 * action and action-group links open native screens taken from the startup info, and other links
 * load in the view only when the parsed action allows pass-through.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.main;

public final class MainWebViewClient extends WebViewClient {
	private main main;

	public MainWebViewClient(main main) {
		super();
		this.main = main;
	}

	public final void onPageStarted(WebView view, String url,
			Bitmap favicon) {
		AppHelper.log("ZhuiDebug", "onPageStarted:" + url);
	}

	/**
	 * Any certificate error cancels the load instead of proceeding.
	 */
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	public final void onPageFinished(WebView view, String url) {
		AppHelper.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// 允许加载图片
		view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);

		view.setVisibility(View.VISIBLE);
        main.findViewById(R.id.splash).setVisibility(View.GONE);
        main.findViewById(R.id.logoview).setVisibility(View.GONE);
        main.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
        main.findViewById(R.id.catall).setVisibility(View.VISIBLE);
        main.setContentLoaded(true);
        main.setLoading(main, false);

        // Cookies are flushed before PageRequestTask runs for this URL.
        CookieSyncManager.getInstance().sync();
        new PageRequestTask(main, url, 0).execute();
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		AppHelper.log("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
		UrlAction action = AppHelper.parseUrl(main, url);

		// action.value is a decimal index into actionItems, so "2" launches the third item. An
		// index out of range falls through to return true, so nothing loads. A non-numeric value
		// throws NumberFormatException.
		if (action.type == ActionType.ACTION) {
			if (main.getStartupInfo(main).actionItems.size() > Integer
					.parseInt(action.value)) {
				ActionItem item = (ActionItem) main.getStartupInfo(main).actionItems
						.get(Integer.parseInt(action.value));

				ActionLauncher.launch(main, item, (InnerItem) null);
				return true;
			}
		} else if (action.type == ActionType.ACTIONGROUP) {
			int i = 0;
			int groupId = Integer.parseInt(action.value);
			boolean handled = false;
			// The loop does not stop at the first match, so every content item with this id is
			// launched. A group with several items opens its first item with the group attached,
			// and a group with one item opens that item alone. An empty group launches nothing but
			// still counts as handled.
			for (i = 0; i < main.getStartupInfo(main).contentItems
					.size(); i++) {
				if (main.getStartupInfo(main).contentItems
						.get(i).id == groupId) {
					if (main.getStartupInfo(main).contentItems
							.get(i).items.size() > 1) {
						InnerItem inner = new InnerItem(true,
								main.getStartupInfo(main).contentItems
										.get(i), null);
						ActionLauncher
								.launch(
										main,
										(ActionItem) main.getStartupInfo(main).contentItems
												.get(i).items.get(0),
										inner);

						handled = true;
					} else {
						if (main.getStartupInfo(main).contentItems
								.get(i).items.size() == 1) {
							ActionLauncher
									.launch(
											main,
											(ActionItem) main.getStartupInfo(main).contentItems
													.get(i).items
													.get(0), (InnerItem) null);
						}
						handled = true;
					}
				}
			}
			// Only when no group has this id is the URL parsed again as "actionitems:" plus the
			// id; the link is consumed either way.
			if (!handled) {
				AppHelper.parseUrl(main, "actionitems:" + groupId);
			}
			return true;
		} else {
			if (action.passThrough) {
				super.shouldOverrideUrlLoading(view, url);
				return false;
			}
		}
		// Links that are neither actions nor pass-through are consumed without loading.
		return true;
	}
}
