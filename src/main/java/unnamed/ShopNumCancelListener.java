/*
 * Cancel button of the quantity dialog. It only dismisses the dialog, so the pending buy count is
 * dropped, and the next opening resets it from the goods count.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;

final class ShopNumCancelListener implements android.view.View.OnClickListener
{
    private ShopNumDialogOpener parent;

    ShopNumCancelListener(ShopNumDialogOpener opener) {
        parent = opener;
    }

    public final void onClick(View v)
    {
        WeShopOrderSubmitView.getCountDialog(parent.submitView).dismiss();
    }
}
