/*
 * Posts a CityErrorMessageRunnable to the add view's handler. LoadCitiesTask posts this when a
 * successful load has no cities or when loading throws.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressAddView;

final class CityErrorPoster implements Runnable
{
    final LoadCitiesTask task;

    CityErrorPoster(LoadCitiesTask task) {
        this.task = task;
    }

    public final void run() {
        WeShopReceiverAddressAddView.getUiHandler(this.task.clickListener.addView).post(new CityErrorMessageRunnable(this));
    }
}
