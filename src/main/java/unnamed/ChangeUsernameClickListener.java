/*
 * Click handler for the username form: it holds the view, the password field and the new-name
 * field, and on each click it starts a new thread that runs a ChangeUsernameRequest to read them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.zenvevan.www.client1305663.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {
	final ChangeUsernameView view;
	final EditText passwordField;
	final EditText nameField;

	ChangeUsernameClickListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText passwordField, EditText nameField) {
		this.view = view;
		this.passwordField = passwordField;
		this.nameField = nameField;
	}

	public final void onClick(View clicked) {
		(new Thread(new ChangeUsernameRequest(this))).start();
	}
}
