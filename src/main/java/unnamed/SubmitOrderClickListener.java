/*
 * Handles the submit button by checking whether the order data already has a receiver. If it does,
 * SubmitOrderTask fetches the receiver list on a new thread. If it does not, BaseActivity is
 * opened directly with IsModify false, IsFirst true and an ActionItem of type 211, using request
 * code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements View.OnClickListener
{
    final WeShopOrderSubmitView submitView;

    public SubmitOrderClickListener(WeShopOrderSubmitView submitView) {
        this.submitView = submitView;
    }
    
    public final void onClick(View v) {
        WeShopOrderSubmitView.getProgressDialog(this.submitView).show();
        if (WeShopOrderSubmitView.getOrderData(this.submitView).hasReceiver) {
            (new Thread(new SubmitOrderTask(this))).start();
        } else {
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.submitView), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem action = new ActionItem();
            action.type = 211;
            intent.putExtra("ActionItem", action);
            WeShopOrderSubmitView.getActivity(this.submitView).startActivityForResult(intent, 60234);
            // On this path no worker thread runs, so the dialog shown at the top is dismissed
            // here; on the other path SubmitOrderTask dismisses it.
            WeShopOrderSubmitView.getProgressDialog(this.submitView).dismiss();
        }
    }
}
