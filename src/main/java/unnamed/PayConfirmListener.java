package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.WeShopPayActivity;

/**
 * After confirmation, sets result 1, opens BaseActivity with an ActionItem of type 200003 and
 * buyok false, then closes the pay page.
 */
final class PayConfirmListener implements DialogInterface.OnClickListener
{
	private PayClickListener owner;

	PayConfirmListener(PayClickListener paramPayClickListener)
	{
		this.owner = paramPayClickListener;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		owner.activity.setResult(1);
		Intent localIntent = new Intent(owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem localActionItem = new ActionItem();
		localActionItem.type = 200003;
		localIntent.putExtra("buyok", false);
		localIntent.putExtra("toUID", WeShopPayActivity.getToUid(owner.activity));
		localIntent.putExtra("ActionItem", localActionItem);
		this.owner.activity.startActivityForResult(localIntent, 60234);
		this.owner.activity.finish();
	}
}
