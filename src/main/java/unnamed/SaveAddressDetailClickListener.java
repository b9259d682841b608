/*
 * Click listener on the address detail view. It shows the view's progress dialog and runs
 * SaveAddressDetailTask on a new thread, which dismisses the dialog whether the save succeeds,
 * fails or throws.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressDetailView;

public final class SaveAddressDetailClickListener implements android.view.View.OnClickListener
{
    final WeShopReceiverAddressDetailView detailView;

    public SaveAddressDetailClickListener(WeShopReceiverAddressDetailView detailView) {
        this.detailView = detailView;
    }

    public final void onClick(View v)
    {
        WeShopReceiverAddressDetailView.getProgressDialog(detailView).show();
        (new Thread(new SaveAddressDetailTask(this))).start();
    }
}
