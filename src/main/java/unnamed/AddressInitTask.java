/*
 * Sets up the address screen: the add button gets its click handler, and the list gets a new
 * AddressAdapter bound to the view and its activity.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressMgtView;

public final class AddressInitTask
  implements Runnable
{
  final WeShopReceiverAddressMgtView addressView;

  public AddressInitTask(WeShopReceiverAddressMgtView weShopReceiverAddressMgtView)
  {
    this.addressView = weShopReceiverAddressMgtView;
  }

  public final void run()
  {
	// The listener reaches the view through this task's field.
	WeShopReceiverAddressMgtView.getAddButton(addressView).setOnClickListener(new AddAddressClickListener(this));
    AddressAdapter adapter = new AddressAdapter(addressView,WeShopReceiverAddressMgtView.getActivity(addressView));
    WeShopReceiverAddressMgtView.getListView(addressView).setAdapter(adapter);
  }
}
