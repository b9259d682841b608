/*
 * Lists the cities of one level of the city picker and colours each row by the picker's level. At
 * levels 1 and 2, rows whose position is below the level get the header colours, matching
 * CityTouchListener and the header handling in CityClickListener. Each bind attaches fresh touch
 * and click listeners for that row's position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityAdapter extends BaseAdapter
{
  /**
   * Raw list of CityItem entries; the constructor replaces this initial empty list with the
   * caller's list.
   */
  public ArrayList cities = new ArrayList();
  private LayoutInflater inflater;
  final WeShopSelectCityView cityView;

  public CityAdapter(WeShopSelectCityView weShopSelectCityView,Context context, ArrayList cities)
  {
	cityView = weShopSelectCityView;
    this.cities = cities;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.cities.size();
  }

  public final Object getItem(int i)
  {
    return this.cities.get(i);
  }

  public final long getItemId(int i)
  {
    return i;
  }

  public final View getView(int position, View convertView, ViewGroup container)
  {
    CityItem city =  (CityItem)this.cities.get(position);
    // A null entry returns the recycled view untouched, with no listeners or colour applied.
    if (city == null)
    	return convertView;
    CityViewHolder holder;
    // Only a recycled view tagged with a CityViewHolder is reused; any other view is replaced by a
    // freshly inflated row.
    if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof CityViewHolder)) ){
      holder = new CityViewHolder(this,(byte)0);
      convertView = inflater.inflate(R.layout.shop_selectcity_item, null);
      holder.cityText = (TextView)convertView.findViewById(R.id.citytext);
      convertView.setTag(holder);
    }else{
      holder = (CityViewHolder)convertView.getTag();
    }
    // An empty name clears the recycled row's previous text.
    if (!city.name.equals(""))
    {
      holder.cityText.setText(city.name);
    }
    else
    {
      holder.cityText.setText("");
    }
    convertView.setOnTouchListener(new CityTouchListener(this,position));
    switch (WeShopSelectCityView.getLevel(cityView))
    {
    case 1:
      if (position == 0)
      {
        convertView.setBackgroundResource(R.color.listcolor2);
      }else{
    	convertView.setBackgroundResource(R.color.listcolor1);
      }

      break;
    // At level 2, for example, row 0 gets listcolor2. Row 1 gets the same colour with its #ff
    // alpha prefix rewritten to #7f, about half opaque. Rows from 2 on get listcolor1.
    case 2:
      if (position == 0)
        convertView.setBackgroundResource(R.color.listcolor2);
      else if (position == 1)
    	  convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(cityView).getString(R.color.listcolor2).replace("#ff", "#7f")));
      else
    	convertView.setBackgroundResource(R.color.listcolor1);
      break;
    default:
    	convertView.setBackgroundResource(R.color.listcolor1);
      break;
    }
    convertView.setOnClickListener(new CityClickListener(this,position));
    return convertView;
  }
}
