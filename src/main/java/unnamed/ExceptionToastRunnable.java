/*
 * Posted by CatalogSelectedListener when fetching catalog options throws: shows the exception's
 * message as a long toast in the listener's ActionView activity.
 */
package unnamed;

import android.widget.Toast;

import com.zenvevan.www.client1305663.view.ActionView;

	final class ExceptionToastRunnable implements Runnable{
		private CatalogSelectedListener listener;
		private Exception exception;
		
		ExceptionToastRunnable(CatalogSelectedListener listener, Exception exception){
			this.listener = listener;
			this.exception = exception;
		}
		
		public final void run() {
			Toast.makeText(	ActionView.getActivity(listener.actionView), exception.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
