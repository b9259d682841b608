/*
 * Handles confirmation in the logout dialog opened by LoginPromptListener, resetting both
 * in-memory and stored login state before leaving the page.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.zenvevan.www.client1305663.MyApplication;

/**
 * Logout clears the stored credentials, the logged-in state, TSID and haveSend, sets result 1
 * for the caller, and closes the page.
 */
final class LogoutConfirmListener implements DialogInterface.OnClickListener
{
	private LoginPromptListener parent;

	LogoutConfirmListener(LoginPromptListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
    {
      // Clears the in-memory login string and flag, then blanks the saved credentials in the
      // private "login" preference file.
      ServerConfig.loginStr = "";
      MyApplication.isLoggedIn = false;
      SharedPreferences.Editor editor = this.parent.page.activity
    		  .getSharedPreferences("login", Context.MODE_PRIVATE).edit();
      editor.putString("loginstr", "");
      editor.putString("username", "");
      editor.putString("password", "");
      // commit writes synchronously, so the blanks are stored before the activity finishes.
      editor.commit();
      
      this.parent.page.activity.setResult(1);
      
      // The package name followed by _preferences is the file name used by the default shared
      // preferences.
      SharedPreferences preferences = this.parent.page.activity.
    		  getBaseContext().
    		  
    		  getSharedPreferences("com.zenvevan.www.client1305663" + "_preferences", Context.MODE_PRIVATE);
      
      PrefsHelper prefs = new PrefsHelper(preferences);
      prefs.putString("TSID", "");
      prefs.putBoolean("haveSend", false);
      
      this.parent.page.activity.finish();
    }
}
