package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.main;
import com.zenvevan.www.client1305663.view.WeShopLoginView;

/**
 * The account screens (request 1) answer RESULT_OK once the user logged in or registered: the
 * shop's log-in page counts the user as logged in, as main does, and closes.
 */
public final class AccountLoginResultListener implements ResultHandler {
	private WeShopLoginView view;

	public AccountLoginResultListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			BaseActivity activity = WeShopLoginView.getActivity(view);
			main.login(activity);
			WeShopLoginView.showMessage(view, activity, "");
		}
	}
}
