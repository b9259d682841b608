/*
 * Shows the server message of a failed city-list result through the add view's message helper.
 * LoadCitiesTask posts it to the view's handler when the result reports failure.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressAddView;

final class ShowCitiesRunnable implements Runnable
{
    private LoadCitiesTask task;
    private CityListInfo cities;

    ShowCitiesRunnable(LoadCitiesTask task, CityListInfo cities) {
        this.task = task;
        this.cities = cities;
    }
    
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.task.clickListener.addView, WeShopReceiverAddressAddView.getActivity(this.task.clickListener.addView), this.cities.result.message);
    }
}
