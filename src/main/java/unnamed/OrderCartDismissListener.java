/*
 * Dialog button handler that does nothing except dismiss its own dialog. The cart view passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeShopOrderCartView;

public final class OrderCartDismissListener implements DialogInterface.OnClickListener {
    //关闭点击监听器
    public OrderCartDismissListener(WeShopOrderCartView treshoporder) {
        super();
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
