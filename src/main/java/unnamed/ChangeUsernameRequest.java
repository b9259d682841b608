/*
 * Background job for one username change. It sends the current password and the new name to the
 * server's name-edit page and posts the reply message as a toast. On success it puts the returned
 * login string into ServerConfig.loginStr and the login preferences, saves the new name and
 * finishes the activity; any exception is shown as an error toast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvevan.www.client1305663.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameRequest implements Runnable {
	final ChangeUsernameClickListener listener;

	ChangeUsernameRequest(ChangeUsernameClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			String pwd = this.listener.passwordField.getText().toString();
			String newname = this.listener.nameField.getText().toString();
			Context context = this.listener.view.activity;
			String url = "";
			url += ServerConfig.baseUrl(this.listener.view.activity, "") + "/passport/UserNameEdit.";
			url += ServerConfig.pageExt;
			// Both values are URL-encoded so that characters such as '&' or '=' cannot break the
			// query string.
			url += ("?PassWord=" + URLEncoder.encode(pwd));
			url += ("&NewUserName=" + URLEncoder.encode(newname)) + ServerConfig.commonParams(context);
			SessionResult result = new SessionResult(HttpClient.request(context, url, 0, false, true));
			
			String message = result.status.message;
			ChangeUsernameActivity.getHandler(this.listener.view.activity).post(new UsernameMessageToast(this, message));
			if (result.status.success) {
				// Both the in-memory value and the saved copy are replaced with the string the
				// server returned.
				ServerConfig.loginStr = result.loginStr;
				SharedPreferences prefs = this.listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("loginstr", result.loginStr);
				// The saved name is the one typed into the field, not one read from the reply.
				editor.putString("username", newname);
				editor.commit();
				this.listener.view.activity.finish();
			}
			return;
		} catch (Exception e) {
			ChangeUsernameActivity.getHandler(this.listener.view.activity).post(new UsernameErrorToast(this, e));
		}

	}
}
