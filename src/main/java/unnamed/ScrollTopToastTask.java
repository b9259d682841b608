/*
 * Posted when a link triggers a content reload. It scrolls the content WebView back to the top and
 * shows the loading message as a long toast, both on the view's UI handler.
 */
package unnamed;

import android.widget.Toast;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ContentShowView;

final class ScrollTopToastTask implements Runnable{

	private ContentWebViewClient client;
	
	ScrollTopToastTask(ContentWebViewClient client){
		this.client = client;
	}
	
	public void run() {
		ContentShowView.getWebView(client.view).scrollTo(0, 0);
		Toast.makeText(ContentShowView.getActivity(client.view),ContentShowView.getActivity(client.view).getString(R.string.loadingstring3),
				Toast.LENGTH_LONG).show();
	}
}
