/*
 * Shows a long toast for a WebView load error, posted by ContentWebViewClient.onReceivedError. The
 * text is the "wrong" string, then ": ", then the error description, so a description "timeout"
 * reads as that string followed by ": timeout".
 */
package unnamed;

import android.widget.Toast;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ContentShowView;

final class ErrorToastTask implements Runnable{

	private ContentWebViewClient client;
	private String message;
	
	ErrorToastTask(ContentWebViewClient client, String message){
		this.client = client;
		this.message = message;
	}
	
	
	public void run(){
		Toast.makeText(ContentShowView.getActivity(client.view),ContentShowView.getActivity(client.view).getString(R.string.wrong)+": "+message,
				Toast.LENGTH_LONG).show();
	}
}
