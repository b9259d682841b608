/*
 * Click handler for the password form: it holds the view and both password fields, and on each
 * click it starts a new thread that runs a ChangePasswordRequest to read them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.zenvevan.www.client1305663.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
	final ChangePasswordView view;
	final EditText oldPasswordField;
	final EditText newPasswordField;

	/**
	 * The activity argument is not stored; later steps reach the activity through view.activity.
	 */
	ChangePasswordClickListener(ChangePasswordView view, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField) {
		this.view = view;
		this.oldPasswordField = oldPasswordField;
		this.newPasswordField = newPasswordField;
	}

	public final void onClick(View clicked) {
		(new Thread(new ChangePasswordRequest(this))).start();
	}
}
