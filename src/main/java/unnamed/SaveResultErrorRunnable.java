/*
 * Shows the message of a failed edit save through the add view's message helper. SaveAddressTask
 * posts it when AppHelper.saveAddress reports failure in modify mode.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressAddView;

final class SaveResultErrorRunnable implements Runnable
{
    private SaveAddressTask task;
    private OperationResult result;

    SaveResultErrorRunnable(SaveAddressTask task, OperationResult result) {
        this.task = task;
        this.result = result;
    }
    
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.task.clickListener.addView, WeShopReceiverAddressAddView.getActivity(this.task.clickListener.addView), this.result.message);
    }
}
