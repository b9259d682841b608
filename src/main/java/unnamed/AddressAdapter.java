/*
 * Feeds the receiver-address list, reading every count and row live from the address view's
 * current data, so replacing that data and refreshing the list shows the new rows. Each row shows
 * the receiver name, the full address and a default marker. Each row also gets a use action that
 * returns the address to the caller and an edit action for that row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressMgtView;

public final class AddressAdapter extends BaseAdapter
{

  private LayoutInflater inflater;
  BaseActivity activity;
  final WeShopReceiverAddressMgtView addressView;

  public AddressAdapter(WeShopReceiverAddressMgtView addressview,BaseActivity activity)
  {
	  this.addressView = addressview;
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
  }

  /**
   * Reads the list through the view on each call instead of caching it, so the count matches the
   * data last set there.
   */
  public final int getCount()
  {
    return WeShopReceiverAddressMgtView.getAddressData(addressView).items.size();
  }

  public final Object getItem(int i)
  {
    return WeShopReceiverAddressMgtView.getAddressData(addressView).items.get(i);
  }

  public final long getItemId(int i)
  {
    return i;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
	AddressViewHolder holder;
    // A new row has its five text views looked up once and stored in a holder; a recycled row
    // reuses the holder kept in its tag.
    if (convertView == null)
    {
      convertView = this.inflater.inflate(R.layout.shop_address_mgr_item, null);
      holder = new AddressViewHolder(this.addressView);
      holder.useText = (TextView)convertView.findViewById(R.id.tvUse);
      holder.modifyText = (TextView)convertView.findViewById(R.id.tvModify);
      holder.detailText = (TextView)convertView.findViewById(R.id.tvDetailAddress);
      holder.receiverText = (TextView)convertView.findViewById(R.id.tvReceiver);
      holder.defaultText = (TextView)convertView.findViewById(R.id.defaultAddress);
      convertView.setTag(holder);
    }else{
      holder = (AddressViewHolder)convertView.getTag();
    }
    ReceiverInfo item = (ReceiverInfo)WeShopReceiverAddressMgtView.getAddressData(addressView).items.get(position);
    // GONE rather than INVISIBLE frees the marker's space on non-default rows, and setting both
    // cases clears any state left on a recycled row.
    if(item.isDefault){
    	holder.defaultText.setVisibility(View.VISIBLE);
    }else{
    	holder.defaultText.setVisibility(View.GONE);
    }
    holder.detailText.setText(item.fullAddress);
    holder.receiverText.setText(item.receiverName);

    holder.useText.setOnClickListener(new SelectAddressClickListener(this,position));
    holder.modifyText.setOnClickListener(new AddressRowEditClickListener(this,position));
    return convertView;
  }
}
