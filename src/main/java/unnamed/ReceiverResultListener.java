/*
 * Result callback for the receiver address screen opened from the cart. When a ReceiverInfo comes
 * back, it shows the name and address lines and hides the empty placeholder, then fills in the
 * text. It stores the receiver's id through setReceiverId, and the submit URL's ReceiverId comes
 * from getReceiverId.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopOrderCartView;

public final class ReceiverResultListener implements ResultHandler {
    private WeShopOrderCartView cartView;
    public ReceiverResultListener(WeShopOrderCartView treshoporder) {
        super();
        cartView = treshoporder;
    }
    @Override
    public void onResult(int i, int j, Intent intent) {
        // && binds tighter than ||, so only request code 60234 with result 10002 or 10003 gets
        // past this check. For example, 60234 with result 10009 returns here.
        if(i != 60234 || j != 10002 && j != 10003) {
            return;
        }
        ReceiverInfo receiver = (ReceiverInfo)intent.getSerializableExtra("ReceiverInfo");
        if(receiver != null) {
            // Show the name and address lines, hide the empty placeholder.
            WeShopOrderCartView.getReceiverNameView(cartView).setVisibility(View.VISIBLE);
            WeShopOrderCartView.getReceiverAddressView(cartView).setVisibility(View.VISIBLE);
            WeShopOrderCartView.getEmptyReceiverView(cartView).setVisibility(View.GONE);
            String str = WeShopOrderCartView.getActivity(cartView).getResources().getString(R.string.receiver);
            // The mobile number is used before the phone number. If both are empty, the name line
            // keeps its earlier text.
            if(!receiver.mobileNumber.equals(""))
                WeShopOrderCartView.getReceiverNameView(cartView).setText((new StringBuilder(String.valueOf(str))).append(" ").append(receiver.receiverName).append("  ").append(receiver.mobileNumber).toString());//收货人姓名 电话
            else
            if(!receiver.phoneNumber.equals(""))
                WeShopOrderCartView.getReceiverNameView(cartView).setText((new StringBuilder(String.valueOf(str))).append(" ").append(receiver.receiverName).append("  ").append(receiver.phoneNumber).toString());
            WeShopOrderCartView.getReceiverAddressView(cartView).setText(receiver.fullAddress);//收货地址显示

            WeShopOrderCartView.setReceiverId(cartView, receiver.id);
        }
    }
}
