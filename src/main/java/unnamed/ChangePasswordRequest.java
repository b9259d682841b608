/*
 * Background job for one password change. It reads both fields, calls the server's password-edit
 * page and posts the server's message as a toast through the activity's handler. On success it
 * blanks the stored password in the login preferences and finishes the activity; any exception is
 * shown as an error toast instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvevan.www.client1305663.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRequest implements Runnable {
	final ChangePasswordClickListener listener;

	ChangePasswordRequest(ChangePasswordClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			String old = this.listener.oldPasswordField.getText().toString();
			String newpwd = this.listener.newPasswordField.getText().toString();
			Context context = this.listener.view.activity;
			String url = "";
			url += ServerConfig.baseUrl(this.listener.view.activity, "") + "/passport/UserPswEdit.";
			url += ServerConfig.pageExt;
			// Both passwords are URL-encoded so that characters such as '&' or '=' in a password
			// cannot break the query string.
			url += ("?OldPassWord=" + URLEncoder.encode(old));
			url += ("&NewPassWord=" + URLEncoder.encode(newpwd)) + ServerConfig.commonParams(context);
			PasswordEditResult result = new PasswordEditResult(HttpClient.request(context, url, 0, false, true));
			String message = result.statusInfo.message;
			// The message toast is posted before the success check, so it appears whether the
			// change worked or not.
			ChangePasswordActivity.getHandler(this.listener.view.activity).post(new ChangePasswordToast(this, message));
			if (result.statusInfo.success) {
				SharedPreferences prefs = this.listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				// Only the saved password is cleared; the rest of the login preferences stay as
				// they were.
				editor.putString("password", "");
				editor.commit();
				this.listener.view.activity.finish();
			}
			return;
		} catch (Exception e) {
			ChangePasswordActivity.getHandler(this.listener.view.activity).post(new ChangePasswordErrorToast(this, e));
		}

	}
}
