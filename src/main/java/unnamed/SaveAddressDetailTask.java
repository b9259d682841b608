package unnamed;

import android.content.Intent;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressDetailView;

/**
 * Saves the displayed address as the default one and finishes on success.
 */
final class SaveAddressDetailTask implements Runnable
{
    final SaveAddressDetailClickListener clickListener;

    SaveAddressDetailTask(SaveAddressDetailClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void run()
    {
        // Set before the save, so the flag stays set on the receiver info even if the save fails.
        WeShopReceiverAddressDetailView.getReceiverInfo(clickListener.detailView).isDefault = true;
        try {
            OperationResult result = ImageLoader.saveAddress(WeShopReceiverAddressDetailView.getActivity(clickListener.detailView), WeShopReceiverAddressDetailView.getReceiverInfo(clickListener.detailView));
            if (!result.success) {
                WeShopReceiverAddressDetailView.getUiHandler(clickListener.detailView).post(new SaveErrorDialogRunnable(this, result));
            } else {
                Intent intent = new Intent();
                // Finishes with 10003 and an intent that carries no ReceiverInfo extra.
                WeShopReceiverAddressDetailView.getActivity(clickListener.detailView).setResult(10003, intent);
                WeShopReceiverAddressDetailView.getActivity(clickListener.detailView).finish();
            }
            // Dismissed on every path. Exceptions are only logged.
            WeShopReceiverAddressDetailView.getProgressDialog(clickListener.detailView).dismiss();
            return;
        } catch (Exception e) {
            WeShopReceiverAddressDetailView.getProgressDialog(clickListener.detailView).dismiss();
            e.printStackTrace();
        }
    }
}
