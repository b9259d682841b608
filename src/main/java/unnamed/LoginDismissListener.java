/*
 * Dialog click listener for the login view whose constructor and click handler both do nothing;
 * the owner argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeShopLoginView;

public final class LoginDismissListener implements DialogInterface.OnClickListener {

    public LoginDismissListener(WeShopLoginView owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
    }
}
