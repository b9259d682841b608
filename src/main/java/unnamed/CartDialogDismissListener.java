/*
 * Closes the num dialog held by the cart view, then stores null there so the view no longer refers
 * to the closed dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopCartView;

final class CartDialogDismissListener
        implements View.OnClickListener
{
    private NumEditClickListener listener;

    CartDialogDismissListener(NumEditClickListener l)
    {
        this.listener = l;
    }

    @Override
    public final void onClick(View v)
    {
        WeShopCartView.getNumDialog(this.listener.adapter.cartView).dismiss();
        WeShopCartView.setNumDialog(this.listener.adapter.cartView, (Dialog) null);
    }
}
