/*
 * Opens the address edit screen from the detail view. It starts BaseActivity with IsModify true,
 * the current receiver info and an ActionItem of type 213, using request code 60234.
 * AddressEditResultListener handles the result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressDetailView;

public final class EditAddressClickListener implements android.view.View.OnClickListener
{
    private WeShopReceiverAddressDetailView detailView;

    public EditAddressClickListener(WeShopReceiverAddressDetailView detailView) {
        this.detailView = detailView;
    }

    public final void onClick(View v)
    {
        WeShopReceiverAddressDetailView.getProgressDialog(detailView).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(detailView), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(detailView));
        ActionItem actionItem = new ActionItem();
        actionItem.type = 213;
        intent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressDetailView.getActivity(detailView).startActivityForResult(intent, 60234);
        // The dialog is dismissed as soon as the start call returns, because
        // startActivityForResult does not wait for the new screen.
        WeShopReceiverAddressDetailView.getProgressDialog(detailView).dismiss();
    }
}
