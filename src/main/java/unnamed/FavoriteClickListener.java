/*
 * Starts a favourite toggle for the shown goods. Only when ensureLoggedIn passes does it show the
 * loading dialog and run FavoriteRequestRunnable on a new thread, which dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class FavoriteClickListener implements View.OnClickListener {
	final WeShopDetailPageView view;
	public FavoriteClickListener(WeShopDetailPageView view) 
	{
	    this.view = view;
	}
	
	public final void onClick(View v) {
		if(WeShopDetailPageView.ensureLoggedIn(view)) {
			WeShopDetailPageView.getLoadingDialog(view).show();
			new Thread(new FavoriteRequestRunnable(this)).start();
		}
	}
}
