/*
 * Runs on the worker thread started by SaveAddressDetailClickListener and saves the detail view's
 * receiver info through AppHelper.saveAddress with isDefault forced to true. On success it sets
 * result 10003 with an empty intent and finishes the activity. A failed result posts
 * SaveErrorDialogRunnable with the server message, and an exception posts a toast through the
 * view's handler.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressDetailView;

final class SaveAddressDetailTask implements Runnable
{
    final SaveAddressDetailClickListener clickListener;

    SaveAddressDetailTask(SaveAddressDetailClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void run()
    {
        // Set before the save; a failed save restores the previous value.
        final boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(clickListener.detailView).isDefault;
        WeShopReceiverAddressDetailView.getReceiverInfo(clickListener.detailView).isDefault = true;
        try {
            OperationResult result = AppHelper.saveAddress(WeShopReceiverAddressDetailView.getActivity(clickListener.detailView), WeShopReceiverAddressDetailView.getReceiverInfo(clickListener.detailView));
            if (!result.success) {
                WeShopReceiverAddressDetailView.getReceiverInfo(clickListener.detailView).isDefault = wasDefault;
                WeShopReceiverAddressDetailView.getUiHandler(clickListener.detailView).post(new SaveErrorDialogRunnable(this, result));
            } else {
                Intent intent = new Intent();
                // The intent carries no ReceiverInfo, so a listener that needs that extra, such as
                // ReceiverSelectResultListener, skips this result.
                WeShopReceiverAddressDetailView.getActivity(clickListener.detailView).setResult(10003, intent);
                WeShopReceiverAddressDetailView.getActivity(clickListener.detailView).finish();
            }
            // Dismissed on every path. Exceptions are logged and reported to the user.
            WeShopReceiverAddressDetailView.getProgressDialog(clickListener.detailView).dismiss();
            return;
        } catch (Exception e) {
            WeShopReceiverAddressDetailView.getReceiverInfo(clickListener.detailView).isDefault = wasDefault;
            WeShopReceiverAddressDetailView.getProgressDialog(clickListener.detailView).dismiss();
            e.printStackTrace();
            // The toast is posted to the view's handler rather than shown from this worker thread;
            // the catch variable e is effectively final, so the anonymous class can capture it.
            WeShopReceiverAddressDetailView.getUiHandler(clickListener.detailView).post(new Runnable() {
                public void run() {
                    Toast.makeText(WeShopReceiverAddressDetailView.getActivity(clickListener.detailView), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
