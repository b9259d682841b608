/*
 * Handles a tap on the address screen's add button by opening a new BaseActivity for a new,
 * non-first address entry. Its result comes back under request code 60234, the code
 * AddressResultListener waits for before it refreshes the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener
  implements View.OnClickListener
{
  private AddressInitTask owner;

  AddAddressClickListener(AddressInitTask initTask)
  {
	this.owner = initTask;
  }

  public final void onClick(View v)
  {
	  WeShopReceiverAddressMgtView.getProgressDialog(this.owner.addressView).show();
    Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(this.owner.addressView), BaseActivity.class);
    // The ActionItem and both flags travel as extras to the opened activity.
    ActionItem actionItem = new ActionItem();
    actionItem.type = 211;
    intent.putExtra("IsModify", false);
    intent.putExtra("IsFirst", false);
    intent.putExtra("ActionItem", actionItem);
    WeShopReceiverAddressMgtView.getActivity(this.owner.addressView).startActivityForResult(intent, 60234);
    WeShopReceiverAddressMgtView.getProgressDialog(this.owner.addressView).dismiss();
  }
}
