/*
 * Shows the message from a failed add-address response through the add view's message helper.
 * SaveAddressTask posts it to the view's handler when the add request reports failure.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressAddView;

final class SaveAddressErrorRunnable implements Runnable
{
    private SaveAddressTask task;
    private ReceiverAddResponse response;

    SaveAddressErrorRunnable(SaveAddressTask task, ReceiverAddResponse response) {
        this.task = task;
        this.response = response;
    }
    
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.task.clickListener.addView, WeShopReceiverAddressAddView.getActivity(this.task.clickListener.addView), this.response.result.message);
    }
}
