/*
 * Dialog click listener for the message list view that dismisses the dialog for whichever button
 * was pressed; the owner argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeShopMessageLastListView;

public final class MessageDismissListener implements android.content.DialogInterface.OnClickListener {

    public MessageDismissListener(WeShopMessageLastListView owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
