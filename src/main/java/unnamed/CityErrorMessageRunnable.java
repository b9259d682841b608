/*
 * Shows the address error string through the add view's message helper. It reaches the view
 * through poster, then task, then click listener, and CityErrorPoster posts it to the view's
 * handler.
 */
package unnamed;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressAddView;

final class CityErrorMessageRunnable implements Runnable
{
    private CityErrorPoster poster;

    CityErrorMessageRunnable(CityErrorPoster poster) {
        this.poster = poster;
    }
    
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.poster.task.clickListener.addView, WeShopReceiverAddressAddView.getActivity(this.poster.task.clickListener.addView), this.poster.task.clickListener.addView.getResources().getString(R.string.addresserror));
    }
}
