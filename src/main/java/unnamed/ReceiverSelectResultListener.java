/*
 * Shows the receiver chosen or saved for an order on the order-submit view. It accepts request
 * code 60234 with result 10002 or 10003. SaveAddressTask sets 10003 with a ReceiverInfo after
 * adding an address. SaveAddressDetailTask also sets 10003, but with an empty intent, so the null
 * check below skips that result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;

public final class ReceiverSelectResultListener implements ResultHandler
{
    private WeShopOrderSubmitView submitView;

    public ReceiverSelectResultListener(WeShopOrderSubmitView submitView) {
        this.submitView = submitView;
    }

    @Override
    public final void onResult(int reqCode, int resultCode, Intent intent)
    {
        if (reqCode == 60234)
        {
            if (resultCode == 10002 || resultCode == 10003)
            {
                ReceiverInfo recvInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
                if (recvInfo != null)
                {
                    // Showing the receiver panel and its three fields while hiding the no-receiver
                    // view switches the screen from its empty state to its filled state.
                    WeShopOrderSubmitView.getReceiverPanel(submitView).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getReceiverNameView(submitView).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getReceiverMobileView(submitView).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getReceiverAddressView(submitView).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getNoReceiverView(submitView).setVisibility(View.GONE);
                    WeShopOrderSubmitView.getReceiverNameView(submitView).setText(recvInfo.receiverName);
                    WeShopOrderSubmitView.getReceiverMobileView(submitView).setText(recvInfo.mobileNumber);
                    WeShopOrderSubmitView.getReceiverAddressView(submitView).setText(recvInfo.fullAddress);
                    // The id is kept on the view next to the displayed text, so the panel and the
                    // stored receiver match.
                    WeShopOrderSubmitView.setReceiverId(submitView, recvInfo.id);
                }
            }
        }
    }
}
