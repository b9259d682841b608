/*
 * Delivers the file picked for a web upload back to the web view's pending file callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;

import com.zenvevan.www.client1305663.view.InnerWebView;

public final class FileChooserResultListener implements ResultHandler {

	//Fields
	private InnerWebView webView;
	
	//Methods
	public FileChooserResultListener(InnerWebView webView) {
		this.webView = webView;
	}
	
	@Override
	@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	public final void onResult(int requestCode, int resultCode, Intent intent) {
		// Only request code 1 with a callback waiting is handled. A cancelled result or a missing
		// intent delivers null, and the callback is then cleared so it fires only once.
		if (requestCode == 1 && InnerWebView.getFileCallback(webView) != null) {
			Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
			InnerWebView.getFileCallback(webView).onReceiveValue(result);
			InnerWebView.setFileCallback(webView, (ValueCallback)null);
		}
	}
}
