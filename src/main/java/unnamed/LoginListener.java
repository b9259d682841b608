package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenvevan.www.client1305663.LoginActivity;

/**
 * Opens LoginActivity with isExtends true and closes this page, so Back does not return to it.
 */
final class LoginListener implements DialogInterface.OnClickListener
{
	private LoginPromptListener parent;

	LoginListener(LoginPromptListener paramLoginPromptListener)
	{
		this.parent = paramLoginPromptListener;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
	    Intent localIntent = new Intent();
	    localIntent.setClass(this.parent.page.activity, LoginActivity.class);
	    localIntent.putExtra("isExtends", true);
	    this.parent.page.activity.startActivity(localIntent);
	    this.parent.page.activity.finish();
	}
}
