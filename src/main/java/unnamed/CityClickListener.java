/*
 * Handles a tap on a city row. Rows at or past the level are choices. Below level 2 a choice loads
 * the next level on a worker thread; at level 2 it ends the picker with result 10000 and the full
 * chain of chosen cities. Earlier rows are headers that close the screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopSelectCityView;

final class CityClickListener
  implements View.OnClickListener
{
	  final CityAdapter adapter;

	  final int position;

  CityClickListener(CityAdapter cityAdapter,int position)
  {
	  this.adapter = cityAdapter;
	  this.position = position;
  }

  public final void onClick(View v)
  {
	  WeShopSelectCityView.getProgressDialog(this.adapter.cityView).show();
    // Example: at level 2, row 4 is a choice, row 0 sets result 10001 before finishing, and row 1
    // just finishes. At level 1, row 0 finishes without setting a result.
    if (this.position >= WeShopSelectCityView.getLevel(this.adapter.cityView))
    {
      if (WeShopSelectCityView.getLevel(adapter.cityView) < 2)
        new Thread(new CityLoadTask(this)).start();
      else{
    	  WeShopSelectCityView.getPreCities(this.adapter.cityView).add(this.adapter.cities.get(this.position));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(this.adapter.cityView));
        intent.putExtras(bundle);
        WeShopSelectCityView.getActivity(this.adapter.cityView).setResult(10000, intent);
        WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
      }
    }
    else if (position != 1)
    {
      if (position == 0)
      {
        if (WeShopSelectCityView.getLevel(this.adapter.cityView) == 2)
          WeShopSelectCityView.getActivity(this.adapter.cityView).setResult(10001);
        WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
      }

    }else {
    	WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
    }
    WeShopSelectCityView.getProgressDialog(this.adapter.cityView).dismiss();
  }
}
