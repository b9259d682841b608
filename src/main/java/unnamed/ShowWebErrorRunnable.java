/*
 * Posted by HtmlWebViewClient on a load error; shows a long toast of the localized "wrong" string,
 * a colon and the description the web view supplied.
 */
package unnamed;

import android.widget.Toast;

import com.zenvevan.www.client1305663.R;

final class ShowWebErrorRunnable implements Runnable {
	private HtmlWebViewClient client;
	private String message;
	ShowWebErrorRunnable(HtmlWebViewClient client, String description) {
		this.client = client;
		this.message = description;
	}
	@Override
	public final void run() {
		Toast.makeText(client.activity, client.activity
				.getString(R.string.wrong) + ": " + message,
				Toast.LENGTH_LONG).show();
	}

}
