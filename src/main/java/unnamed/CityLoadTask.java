/*
 * Loads the child cities of the tapped row on a worker thread and opens the next picker level for
 * them. The tapped city is briefly appended to the shared chain of earlier picks. That chain is
 * prepended to the loaded list and passed on as a copy with the level raised by one, then trimmed
 * back. A failed result, an empty list or an exception each ends in a dialog on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask
  implements Runnable
{
  private CityClickListener clickListener;

  CityLoadTask(CityClickListener cityClickListener)
  {
    this.clickListener = cityClickListener;
  }

  public final void run()
  {
    try
    {
      // The request is keyed by the code of the CityItem at the listener's position.
      final CityListInfo cityListInfo = AppHelper.loadCityList(WeShopSelectCityView.getActivity(clickListener.adapter.cityView),((CityItem)clickListener.adapter.cities.get(this.clickListener.position)).code);
      if (!cityListInfo.result.success)
      {
        // dialogs are shown on the UI thread: this runs on a worker thread
        WeShopSelectCityView.getActivity(clickListener.adapter.cityView).runOnUiThread(new Runnable() {
          public void run() {
            new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)).setIcon(R.drawable.icon32x32)
            .setTitle(R.string.prompt).setMessage(cityListInfo.result.message)
            .setNeutralButton(R.string.close,new CityErrorDismissListener(CityLoadTask.this)).show();
          }
        });
      }else if (cityListInfo.hasCities){
    	  WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).add(clickListener.adapter.cities.get(clickListener.position));
        Intent intent = new Intent(WeShopSelectCityView.getActivity(clickListener.adapter.cityView), BaseActivity.class);
        Bundle bundle = new Bundle();
        // Example: with chain [A] and tapped B, the chain becomes [A, B] and the loaded [x, y]
        // becomes [A, B, x, y], so the next screen starts with both earlier picks.
        cityListInfo.cities.addAll(0, WeShopSelectCityView.getPreCities(clickListener.adapter.cityView));
        bundle.putSerializable("cityListInfo", cityListInfo);
        bundle.putInt("level", WeShopSelectCityView.getLevel(clickListener.adapter.cityView) + 1);
        // The clone keeps the bundle's chain apart from the shared list, so removing B on the next
        // line leaves [A] here and [A, B] in the next screen.
        bundle.putParcelableArrayList("preCity", (ArrayList)WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).clone());
        WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).remove(WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).size() - 1);
        intent.putExtras(bundle);
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200005;
        intent.putExtra("ActionItem", actionItem);
        // Request 60234 lets CityLevelResultListener relay the deeper screen's result.
        WeShopSelectCityView.getActivity(clickListener.adapter.cityView).startActivityForResult(intent, 60234);
      }else{
        WeShopSelectCityView.getActivity(clickListener.adapter.cityView).runOnUiThread(new Runnable() {
          public void run() {
            new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)).setIcon(R.drawable.icon32x32)
            .setTitle(R.string.prompt).setMessage(R.string.shoperror6)
            .setNeutralButton(R.string.close,new CityNoDataDismissListener(CityLoadTask.this)).show();
          }
        });
      }
      // Each path that does not throw closes the progress dialog here, including the two dialog
      // paths.
      WeShopSelectCityView.getProgressDialog(clickListener.adapter.cityView).dismiss();
    }catch(Exception e){
      // Dismissed first, so the spinner is gone before the exception text is shown.
      WeShopSelectCityView.getProgressDialog(clickListener.adapter.cityView).dismiss();
      e.printStackTrace();
      final String errorMessage = e.toString();
      WeShopSelectCityView.getActivity(clickListener.adapter.cityView).runOnUiThread(new Runnable() {
        public void run() {
          new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)).setIcon(R.drawable.icon32x32)
          .setTitle(R.string.prompt).setMessage(errorMessage)
          .setNeutralButton(R.string.close,new CityErrorDismissListener(CityLoadTask.this)).show();
        }
      });
    }
  }
}
