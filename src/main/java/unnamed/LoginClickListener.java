/*
 * Login button handler: it reads and trims both fields and, only when neither is empty, runs
 * LoginRunnable on a new thread, keeping the network request off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.zenvevan.www.client1305663.LoginActivity;

final class LoginClickListener implements android.view.View.OnClickListener {

	/**
	 * Package-visible so LoginRunnable can reach the activity.
	 */
	final LoginView view;

	LoginClickListener(LoginView view, LoginActivity activity,
			EditText username, EditText password) {
		this.view = view;
		this.username = username;
		this.password = password;
	}

	private EditText username;

	private EditText password;

	@Override
	public final void onClick(View v) {
		String un = username.getText().toString();
		String pw = password.getText().toString();
		if (un != null && pw != null) {
			un = un.trim();
			pw = pw.trim();
			// Whitespace-only input trims to empty and is ignored without any message.
			if (!un.equals("") && !pw.equals("")) {
				Thread t = new Thread(new LoginRunnable(this, un, pw));
				t.start();
			}
		}
	}

}
