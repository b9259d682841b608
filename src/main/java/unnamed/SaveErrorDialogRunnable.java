/*
 * Builds and shows an alert with the app icon, the prompt title, the failed save's message and one
 * close button handled by DismissOnClickListener. SaveAddressDetailTask posts it through the
 * detail view's handler when AppHelper.saveAddress reports failure.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressDetailView;

final class SaveErrorDialogRunnable implements Runnable
{
    private SaveAddressDetailTask task;
    private OperationResult result;

    SaveErrorDialogRunnable(SaveAddressDetailTask task, OperationResult result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        (new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.task.clickListener.detailView))).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.result.message).setNeutralButton(R.string.close, new DismissOnClickListener(this)).show();
    }
}
