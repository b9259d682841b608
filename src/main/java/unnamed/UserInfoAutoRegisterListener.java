package unnamed;

import android.content.DialogInterface;

/**
 * Starts auto registration and closes the page at once; the task keeps its own activity reference.
 */
final class UserInfoAutoRegisterListener implements DialogInterface.OnClickListener
{
	private LoginPromptListener parent;
	
	UserInfoAutoRegisterListener(LoginPromptListener paramLoginPromptListener) {
		this.parent = paramLoginPromptListener;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
	int paramInt)
	{
		new AutoRegisterTask(this.parent.page.activity).execute(new Object[0]);
		this.parent.page.activity.finish();
	}
}
