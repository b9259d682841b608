/*
 * Runs on the thread started by SubmitOrderClickListener. It fetches the user's receiver addresses
 * and opens BaseActivity with them and an ActionItem of type 210, using request code 60234.
 * ReceiverSelectResultListener on the order-submit view reacts to results with that request code.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;

final class SubmitOrderTask implements Runnable
{
    private SubmitOrderClickListener clickListener;

    SubmitOrderTask(SubmitOrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void run()
    {
        try
        {
            ReceiverList recvInfo = AppHelper.fetchReceiverAddress((Context) WeShopOrderSubmitView.getActivity(this.clickListener.submitView));
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.clickListener.submitView), BaseActivity.class);
            ActionItem action = new ActionItem();
            action.type = 210;
            // The whole fetched ReceiverList goes under the "ReceiverInfo" key, the same key the
            // result listeners use to read back a single ReceiverInfo.
            intent.putExtra("ReceiverInfo", recvInfo);
            intent.putExtra("ActionItem", action);
            WeShopOrderSubmitView.getActivity(this.clickListener.submitView).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(this.clickListener.submitView).dismiss();
        }
        catch (Exception e)
        {
            // On failure no screen opens, the error is logged and a message is shown. The progress
            // dialog is still dismissed.
            e.printStackTrace();
            final Context context = (Context) WeShopOrderSubmitView.getActivity(this.clickListener.submitView);
            // The toast is posted through the view's handler instead of being shown from this
            // worker thread; e and context are effectively final, so the anonymous Runnable can
            // capture them.
            WeShopOrderSubmitView.getHandler(this.clickListener.submitView).post(new Runnable() {
                public void run() {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            WeShopOrderSubmitView.getProgressDialog(this.clickListener.submitView).dismiss();
        }
    }
}
