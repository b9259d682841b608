/*
 * Cancel button of the logout prompt; it does nothing, and the dialog closes itself.
 */
package unnamed;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener
{
	LogoutCancelListener(LoginPromptListener parent)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which)
	{
	}
}
