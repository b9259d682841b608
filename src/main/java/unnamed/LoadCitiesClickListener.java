/*
 * Click listener on the address-add view. It shows the view's progress dialog and loads the city
 * list on a new thread through LoadCitiesTask, which dismisses that dialog.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressAddView;

public final class LoadCitiesClickListener implements View.OnClickListener
{
    final WeShopReceiverAddressAddView addView;

    public LoadCitiesClickListener(WeShopReceiverAddressAddView addView) {
        this.addView = addView;
    }

    public final void onClick(View v)
    {
        this.addView.dialog.show();
        (new Thread(new LoadCitiesTask(this))).start();
    }
}
