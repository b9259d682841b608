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

	LogoutConfirmListener(LoginPromptListener paramLoginPromptListener)
	{
		this.parent = paramLoginPromptListener;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
      ServerConfig.loginStr = "";
      MyApplication.isLoggedIn = false;
      SharedPreferences.Editor localEditor = this.parent.page.activity
    		  .getSharedPreferences("login", Context.MODE_PRIVATE).edit();
      localEditor.putString("loginstr", "");
      localEditor.putString("username", "");
      localEditor.putString("password", "");
      // commit writes synchronously, so the cleared values are stored before finish.
      localEditor.commit();
      
      this.parent.page.activity.setResult(1);
      
      SharedPreferences localSharedPreferences = this.parent.page.activity.
    		  getBaseContext().
    		  
    		  getSharedPreferences("com.zenvevan.www.client1305663" + "_preferences", Context.MODE_PRIVATE);
      
      PrefsHelper localPrefsHelper = new PrefsHelper(localSharedPreferences);
      localPrefsHelper.putString("TSID", "");
      localPrefsHelper.putBoolean("haveSend", false);
      
      this.parent.page.activity.finish();
    }
}
