/*
 * Returns the tapped address to whatever started the address screen. The ReceiverInfo at this
 * row's position goes into the result intent under result code 10002, and the activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class SelectAddressClickListener
  implements View.OnClickListener
{
	  private int position;
	  private AddressAdapter adapter;

  SelectAddressClickListener(AddressAdapter adapter,int position)
  {
	  this.adapter = adapter;
	  this.position = position;
  }

  public final void onClick(View v)
  {
	  WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).show();
    Intent intent = new Intent();
    // The cast picks the Serializable overload of putExtra.
    intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressData(adapter.addressView).items.get(this.position));
    adapter.activity.setResult(10002, intent);
    adapter.activity.finish();
    WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).dismiss();
  }
}
