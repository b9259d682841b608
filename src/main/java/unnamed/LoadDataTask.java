/*
 * Puts the view's built HTML into its WebView as UTF-8 text/html, blocking network images first.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.ContentShowView;

public final class LoadDataTask implements Runnable {

	private ContentShowView view;
	
	public LoadDataTask(ContentShowView view){
		this.view = view;
	}
	
	public void run() {
		try {
			// ContentWebViewClient.onPageFinished turns images back on once the page has loaded;
			// any exception here is caught and the task just ends.
			ContentShowView.getWebView(view)
					.getSettings().setBlockNetworkImage(true);
			AppHelper.log("ZhuiDebug", "ReadyLoadData");
			ContentShowView.getWebView(view).loadDataWithBaseURL("",
					ContentShowView.getHtml(view), "text/html", "utf-8",
					"");
			AppHelper.log("ZhuiDebug", "StartLoadData");
		} catch (Exception localException) {
		}
	}
}
