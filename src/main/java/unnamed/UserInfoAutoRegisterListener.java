/*
 * Automatic-registration choice of the logged-out prompt: it runs AutoRegisterTask for the page's
 * activity, then finishes that activity.
 */
package unnamed;

import android.content.DialogInterface;

final class UserInfoAutoRegisterListener implements DialogInterface.OnClickListener
{
	private LoginPromptListener parent;
	
	UserInfoAutoRegisterListener(LoginPromptListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog,
	int which)
	{
		new AutoRegisterTask(this.parent.page.activity).execute();
		this.parent.page.activity.finish();
	}
}
