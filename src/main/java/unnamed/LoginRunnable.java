/*
 * Background login: it builds the login URL from the server base, the page extension, the
 * URL-encoded username and password and common parameters, sends it through HttpClient and parses
 * the reply into a SessionResult. On success the session string is kept and the activity finishes
 * with RESULT_OK; failures and exceptions become toasts posted to the activity's handler, because
 * this code runs off the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zenvevan.www.client1305663.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
	final LoginClickListener parent;
	private String username;
	private String password;
	LoginRunnable(LoginClickListener parent, String un, String pw) {
		this.parent = parent;
		this.username = un;
		this.password = pw;
	}
	@Override
	public final void run() {
		try {
			LoginActivity la = parent.view.activity;
			String un = username;
			String pw = password;
			String url = ServerConfig.baseUrl(la, "")
					+ "/passport/UserLogin." + ServerConfig.pageExt + "?u="
					+ URLEncoder.encode(un) + "&p=" + URLEncoder.encode(pw)
					+ ServerConfig.commonParams(la);
			SessionResult lr = new SessionResult(HttpClient.request(la, url, 0,
					false, true));
			if (lr.status.success) {
				// The session string is kept both in ServerConfig and in the "login" preferences
				// file.
				ServerConfig.loginStr = lr.loginStr;
				SharedPreferences.Editor editor = parent.view.activity
						.getSharedPreferences("login",
								Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", lr.loginStr);
				editor.putString("username", username);
				// An empty string is stored in place of the password, so only the username and
				// session string persist.
				editor.putString("password", "");
				editor.commit();
				parent.view.activity.setResult(Activity.RESULT_OK);
				parent.view.activity.finish();
			} else {
				LoginActivity.getHandler(parent.view.activity).post(
						new ShowLoginResultRunnable(this, lr));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(parent.view.activity).post(
					new ShowLoginErrorRunnable(this, e));
		}
	}
}
