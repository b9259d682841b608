/*
 * A click handler whose dialog depends on the stored session id. A non-empty id brings up a logout
 * confirmation; an empty one offers login, registration and automatic registration. Each button's
 * listener reaches the hosting activity through page.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.UserInfoActivity;

final class LoginPromptListener implements View.OnClickListener
{
	private String sessionId;
	final UserInfoView page;

	LoginPromptListener(UserInfoView page, UserInfoActivity activity, String sessionId)
	{
		this.page = page;
		this.sessionId = sessionId;
	}

	@Override
	public final void onClick(View view)
	{
	    // An empty string counts as logged out; a null sessionId would throw here.
	    if (!this.sessionId.equals(""))
	    {
	      new AlertDialog.Builder(this.page.activity).setIcon(R.drawable.icon32x32)
	        .setTitle(R.string.prompt)
	        .setMessage(R.string.warnstring8)
	        .setPositiveButton(R.string.ensure, new LogoutConfirmListener(this))
	        .setNegativeButton(R.string.cancel, new LogoutCancelListener(this))
	        .show();
	    }
	    else
	    {
	      new AlertDialog.Builder(this.page.activity).setIcon(R.drawable.icon32x32)
	        .setTitle(R.string.prompt)
	        .setMessage(this.page.activity.getString(R.string.FirstStr))
	        .setPositiveButton(R.string.login, new LoginListener(this))
	        .setNeutralButton(R.string.unautoreg, new RegisterListener(this))
	        .setNegativeButton(R.string.autoreg, new UserInfoAutoRegisterListener(this))
	        .show();
	    }
	}
}
