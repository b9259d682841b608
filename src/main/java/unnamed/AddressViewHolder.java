/*
 * Caches the text views of one address row, filled in by AddressAdapter; the constructor ignores
 * its argument.
 */
package unnamed;

import android.widget.TextView;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressMgtView;

public final class AddressViewHolder
{
	  TextView useText;
	  TextView modifyText;
	  TextView receiverText;
	  TextView detailText;
	  TextView defaultText;

	  AddressViewHolder(WeShopReceiverAddressMgtView addressView)
	  {
	  }
}
