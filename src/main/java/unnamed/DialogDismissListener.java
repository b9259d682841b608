/*
 * Closes the dialog when its button is clicked; the detail view given to the constructor is
 * neither stored nor used.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class DialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    public DialogDismissListener(WeShopDetailPageView weshopdetailpageview)
    {
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
