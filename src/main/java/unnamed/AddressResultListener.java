/*
 * Refreshes the address view when an activity started with request code 60234, as
 * AddAddressClickListener does, ends with result 10003; every other result is ignored.
 */
package unnamed;

import android.content.Intent;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressMgtView;

public final class AddressResultListener
  implements ResultHandler
{

  private WeShopReceiverAddressMgtView addressView;

  public AddressResultListener(WeShopReceiverAddressMgtView weShopReceiverAddressMgtView)
  {
    this.addressView = weShopReceiverAddressMgtView;
  }

  public final void onResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (resultCode == 10003))
    {
      WeShopReceiverAddressMgtView.refresh(addressView);
    }
  }
}
