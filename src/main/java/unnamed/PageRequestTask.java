package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Run after a page has finished loading in a web view: requests the page's URL once more in the
 * background through the app's own HTTP client (with the given cache time).
 * Pages that are not http(s) are skipped; failures are only logged.
 */
public final class PageRequestTask extends AsyncTask {
	private Context context;
	private String url;
	private int cacheTime;

	public PageRequestTask(Context context, String url, int cacheTime) {
		this.context = context;
		this.url = url;
		this.cacheTime = cacheTime;
	}

	protected final Object doInBackground(Object[] params) {
		if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
			return null;
		}
		try {
			HttpClient.requestText(context, url, cacheTime, false, true);
		} catch (Exception e) {
			AppHelper.log("PageRequestTask", url + ": " + e);
		}
		return null;
	}
}
