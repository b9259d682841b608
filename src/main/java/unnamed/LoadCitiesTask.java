/*
 * Loads the city list on a worker thread. If the result succeeds and has cities, it starts
 * BaseActivity with the list, level 0 and an ActionItem of type 200005, using request code 60234;
 * CitySelectResultListener handles that result. A failed result posts ShowCitiesRunnable with the
 * server message. A successful result with no cities, or any exception, posts CityErrorPoster
 * instead.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressAddView;

final class LoadCitiesTask implements Runnable
{
    final LoadCitiesClickListener clickListener;

    LoadCitiesTask(LoadCitiesClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    public final void run() {
        try {
            CityListInfo cityListInfo = AppHelper.loadCityList(WeShopReceiverAddressAddView.getActivity(this.clickListener.addView), 1);
            if (!cityListInfo.result.success) {
                WeShopReceiverAddressAddView.getUiHandler(this.clickListener.addView).post(new ShowCitiesRunnable(this, cityListInfo));
            }
            else {
                if (cityListInfo.hasCities) {
                    Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.clickListener.addView), BaseActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole CityListInfo travels as a Serializable extra, so the selection
                    // screen gets it without loading the list again.
                    bundle.putSerializable("cityListInfo", cityListInfo);
                    bundle.putInt("level", 0);
                    intent.putExtras(bundle);
                    ActionItem actionItem = new ActionItem();
                    actionItem.type = 200005;
                    intent.putExtra("ActionItem", actionItem);
                    WeShopReceiverAddressAddView.getActivity(this.clickListener.addView).startActivityForResult(intent, 60234);
                } else {
                    WeShopReceiverAddressAddView.getUiHandler(this.clickListener.addView).post(new CityErrorPoster(this));
                }
            }
            // The progress dialog is dismissed on every path. Exceptions are logged and show the generic address error.
            this.clickListener.addView.dialog.dismiss();
        } catch (Exception e) {
            // The dialog is dismissed here too, because an exception thrown earlier skips the
            // dismiss at the end of the try.
            this.clickListener.addView.dialog.dismiss();
            e.printStackTrace();
            WeShopReceiverAddressAddView.getUiHandler(this.clickListener.addView).post(new CityErrorPoster(this));
        }
    }
}
