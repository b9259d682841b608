/*
 * Shows a long toast with the localized error text followed by the given message.
 * InnerWebViewClient posts it to the web view's handler when a page fails to load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.InnerWebView;

final class ErrorToastRunnable implements Runnable {

	//Fields
	private InnerWebViewClient client;
	private String message;
	
	//Methods
	ErrorToastRunnable(InnerWebViewClient client , String message) {
		this.client = client;
		this.message = message;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.FROYO)
	public final void run() {
		Toast.makeText(InnerWebView.getActivity(client.webView), InnerWebView.getActivity(client.webView).getString(R.string.wrong) + ": " + message, Toast.LENGTH_LONG).show();
		return;
	}
}
