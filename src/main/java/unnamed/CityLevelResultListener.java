/*
 * Handles the answer to request 60234. Result 10000 hands its data back as this activity's result
 * 10000 and closes the activity, 10001 just closes it, and any other code is ignored.
 */
package unnamed;

import android.content.Intent;

import com.zenvevan.www.client1305663.view.WeShopSelectCityView;

public final class CityLevelResultListener
  implements ResultHandler
{

  private WeShopSelectCityView cityView;

  public CityLevelResultListener(WeShopSelectCityView weShopSelectCityView)
  {
    cityView = weShopSelectCityView;
  }

  public final void onResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (resultCode == 10000))
    {
    	WeShopSelectCityView.getActivity(cityView).setResult(10000, data);
    	WeShopSelectCityView.getActivity(cityView).finish();
    }
    else if ((requestCode == 60234) && (resultCode == 10001))
    	WeShopSelectCityView.getActivity(cityView).finish();
  }
}
