/*
 * Handles a button press on a result dialog. When the owner's result reports success, it navigates
 * according to the item's uiControl value. On failure, or for a value with no case, the press does
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenvevan.www.client1305663.main;

final class ActionResultClickListener implements DialogInterface.OnClickListener
{
	private ActivityHolder owner;

	ActionResultClickListener(ActivityHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		if (owner.form.result.success) {
			switch (owner.holder.item.uiControl) {
				case 1:
					owner.holder.activity.finish();
					break;

				case 6:
					owner.holder.activity.setResult(2);
					owner.holder.activity.finish();
					break;

				case 8:
				{
					Intent intent = new Intent(owner.holder.activity, main.class);
					// CLEAR_TOP brings an existing main instance to the front and finishes the
					// activities above it. The RELOAD extra travels with the intent.
					intent.setFlags(Intent . FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("RELOAD", true);
					owner.holder.activity.startActivity(intent);
					break;
				}

				case 7:
				{
					Intent intent = new Intent(owner.holder.activity, main.class);
					intent.setFlags(Intent . FLAG_ACTIVITY_CLEAR_TOP);
					// With SINGLE_TOP added, an existing main instance on top receives this intent
					// instead of being recreated; case 8 leaves this flag out.
					intent.addFlags(Intent . FLAG_ACTIVITY_SINGLE_TOP);
					owner.holder.activity.startActivity(intent);

					break;
				}
			}
		}
	}
}
