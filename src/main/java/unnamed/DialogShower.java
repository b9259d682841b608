/*
 * Runnable that builds a new dialog from the stored builder and shows it each time it runs.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.view.ContentShowView;

public final class DialogShower implements Runnable {

	//Fields
	private AlertDialog.Builder builder;
	
	//Methods
	public DialogShower(ContentShowView view , AlertDialog.Builder builder) {
		this.builder = builder;
	}
	
	@Override
	public final void run()
	{
		builder.create().show();
		return;
	}
}
