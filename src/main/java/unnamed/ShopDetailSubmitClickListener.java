/*
 * When ensureLoggedIn passes, shows the loading dialog and starts ShopDetailSubmitTask on a new
 * thread. That task dismisses the dialog whether the post succeeds, fails or throws.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopDetailPageView.*;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class ShopDetailSubmitClickListener implements View.OnClickListener {
	final WeShopDetailPageView view;

	public ShopDetailSubmitClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (ensureLoggedIn(view)) {
			getLoadingDialog(view).show();
			new Thread(new ShopDetailSubmitTask(this)).start();
		}
	}

}
