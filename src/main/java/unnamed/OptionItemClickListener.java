/*
 * Opens an account screen for the clicked row of the account management list: rows 0 to 3 start
 * the change username, change password, login and user info activities, each launched with the
 * "isExtends" extra set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvevan.www.client1305663.ChangePasswordActivity;
import com.zenvevan.www.client1305663.ChangeUsernameActivity;
import com.zenvevan.www.client1305663.LoginActivity;
import com.zenvevan.www.client1305663.ManageAccountActivity;
import com.zenvevan.www.client1305663.UserInfoActivity;

final class OptionItemClickListener implements AdapterView.OnItemClickListener {

	private ManageAccountView view;

	/**
	 * The activity argument is not stored; it is reached later through the view.
	 */
	OptionItemClickListener(ManageAccountView v, ManageAccountActivity activity) {
		view = v;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent();
		switch (position) {
		case 0:
			intent.setClass(this.view.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(this.view.activity, ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(this.view.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(this.view.activity, UserInfoActivity.class);
			break;
		default:
			break;
		}

		// Added for every row, whichever class was chosen above.
		intent.putExtra("isExtends", true);
		this.view.activity.startActivity(intent);
	}
}
