/*
 * Dialog button listener created with an order-submit view, which it does not keep; each click
 * dismisses the dialog that was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;

public final class OrderSubmitDismissListener implements android.content.DialogInterface.OnClickListener
{
    public OrderSubmitDismissListener(WeShopOrderSubmitView submitView) {
        
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
