/*
 * After payment is confirmed, it sets result 1 and starts BaseActivity with a new ActionItem of
 * type 200003, buyok false and the pay activity's toUID. It then finishes the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.WeShopPayActivity;

final class PayConfirmListener implements DialogInterface.OnClickListener
{
	private PayClickListener owner;

	PayConfirmListener(PayClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.activity.setResult(1);
		// The intent is built from the base context, but startActivityForResult is still called on
		// the activity.
		Intent intent = new Intent(owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem action = new ActionItem();
		action.type = 200003;
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(owner.activity));
		intent.putExtra("ActionItem", action);
		this.owner.activity.startActivityForResult(intent, 60234);
		this.owner.activity.finish();
	}
}
