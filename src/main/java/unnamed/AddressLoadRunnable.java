/*
 * Worker-thread half of the address flow that AddressClickListener starts. It fetches the receiver
 * list through AppHelper and opens BaseActivity with action type 210, passing the list as
 * ReceiverInfo. It uses the same request code 60234 as the no-address path. It closes the progress
 * dialog that the click showed, whether the fetch succeeds or fails.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopOrderCartView;

final class AddressLoadRunnable implements Runnable {
    private AddressClickListener clickListener;
    AddressLoadRunnable(AddressClickListener addressclicklistener) {
        super();
        clickListener = addressclicklistener;
    }

    public void run() {
        try {
            // Every exception from the fetch or from building the intent goes to the catch below,
            // so the dialog is closed on every path.
            ReceiverList receiverList = AppHelper.fetchReceiverAddress((Context) WeShopOrderCartView.getActivity(clickListener.cartView));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(clickListener.cartView), BaseActivity.class);
            ActionItem actionitem = new ActionItem();
            actionitem.type = 210;
            intent.putExtra("ReceiverInfo", receiverList);
            intent.putExtra("ActionItem", actionitem);
            WeShopOrderCartView.getActivity(clickListener.cartView).startActivityForResult(intent, 60234);//跳转至收货地址页面
            WeShopOrderCartView.getProgressDialog(clickListener.cartView).dismiss();//取消加载条
        } catch(Exception exception) {
            exception.printStackTrace();
            // The toast is posted through the cart view's handler because this code runs on a
            // worker thread, not the UI thread.
            WeShopOrderCartView.getHandler(clickListener.cartView).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WeShopOrderCartView.getActivity(clickListener.cartView), exception.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            WeShopOrderCartView.getProgressDialog(clickListener.cartView).dismiss();
        }
    }
}
