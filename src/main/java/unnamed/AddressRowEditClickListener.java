/*
 * Opens the edit page for one receiver address: a tap on a row's edit control starts BaseActivity
 * with that address and a bare ActionItem of type 200004.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class AddressRowEditClickListener
  implements View.OnClickListener
{
	  private AddressAdapter adapter;
	  private int position;

  AddressRowEditClickListener(AddressAdapter adapter,int position)
  {
	  this.adapter = adapter;
	  this.position = position;
  }

  public final void onClick(View v)
  {
	  WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).show();
    Intent intent = new Intent(adapter.activity, BaseActivity.class);
    // The address is read from the view's current address data when the tap happens, at the
    // position fixed when the listener was made.
    intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressData(adapter.addressView).items.get(this.position));
    ActionItem actionItem = new ActionItem();
    actionItem.type = 200004;
    intent.putExtra("ActionItem", actionItem);
    // Request 60234 is the one under which BaseActivity pages report back to their opener.
    adapter.activity.startActivityForResult(intent, 60234);
    WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).dismiss();
  }
}
