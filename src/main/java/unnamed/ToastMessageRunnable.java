/*
 * Posted by CatalogSelectedListener when the server reports failure: shows the server's message as
 * a long toast in the listener's ActionView activity.
 */
package unnamed;

import android.widget.Toast;

import com.zenvevan.www.client1305663.view.ActionView;

final class ToastMessageRunnable implements Runnable{

	private CatalogSelectedListener listener;
	private String message;
	
	ToastMessageRunnable(CatalogSelectedListener listener, String message){
		this.listener = listener;
		this.message = message;
	}
	
	public final void run() {
		Toast.makeText(ActionView.getActivity(listener.actionView), message, Toast.LENGTH_LONG).show();
	}
}
