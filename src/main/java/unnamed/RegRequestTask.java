/*
 * Sends a registration request on a worker thread and acts on the reply. It builds a GET URL from
 * the name and password, the common parameters, and the phone and email when given, then wraps the
 * HttpClient response in a SessionResult. Success stores the login string in ServerConfig and in
 * the login prefs, then finishes the RegActivity with RESULT_OK; a refusal or any exception is
 * shown as a short toast run on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.zenvevan.www.client1305663.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask implements Runnable {
	
	private RegClickListener parent;
	
	private String userName;
	private String passWord;
	private String phone;
	private String email;
	RegRequestTask(RegClickListener parent,String userName, String passWord, String phone, String email){
		this.parent = parent;
		
		this.userName = userName;
		this.passWord = passWord;
		this.phone = phone;
		this.email = email;
	}
	
	@Override
	public final void run() {
		try{
			String url;
			RegActivity activity = parent.owner.activity;
			String localuserName=userName;
			String localpassWord=passWord;
			String localphone=phone;
			String localemail=email;
			// Name and password are always sent, each URL-encoded, e.g. the name a b becomes
			// UserName=a+b.
			url= ServerConfig.baseUrl(activity, "")
				+ "/passport/UserReg."+ServerConfig.pageExt+"?UserName="
				+ URLEncoder.encode(localuserName)
				+ "&PassWord=" + URLEncoder.encode(localpassWord)
				+ ServerConfig.commonParams(activity);
			// Optional fields are appended after the common parameters, and only when non-empty.
			if(localphone!=null&&!localphone.equals("")){
				url += "&UserPhone=" + URLEncoder.encode(localphone);
			}
			if(localemail!=null&&!localemail.equals("")){
				url += "&UserEmail=" + URLEncoder.encode(localemail);
			}
			
			SessionResult r = new SessionResult(HttpClient.request(activity, url, 0, false, true));

			if(r.status.success){
				// The login string is kept in the shared ServerConfig field and also persisted
				// under the login prefs; the stored password is an empty string, not the typed
				// one.
				ServerConfig.loginStr=r.loginStr;
				SharedPreferences m = parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = m.edit();
				editor.putString("loginstr", r.loginStr);
				editor.putString("username",  userName);
				editor.putString("password",  "");
				// commit writes synchronously, which is acceptable because this code already runs
				// off the UI thread.
				editor.commit();
				// The result is set before finish so the calling activity receives RESULT_OK.
				parent.owner.activity.setResult(Activity.RESULT_OK);
				parent.owner.activity.finish();
			}else{
				// A refusal (for example a name already taken) shows the server's reason.
				final String reason = r.status.message;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}catch(final Exception e){
			// Any failure while building the URL, requesting or parsing lands here and is shown as
			// the exception's text.
			e.printStackTrace();
			final RegActivity a = parent.owner.activity;
			a.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(a, e.toString(), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
