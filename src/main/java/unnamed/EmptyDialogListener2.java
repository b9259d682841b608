package unnamed;

import android.content.DialogInterface;

/**
 * Cancel handler for the logout dialog; it does nothing, and the dialog dismisses itself.
 */
final class EmptyDialogListener2 implements DialogInterface.OnClickListener
{
	EmptyDialogListener2(LoginPromptListener paramLoginPromptListener)
	{
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt)
	{
	}
}
