/*
 * Dialog button listener that only dismisses the dialog; it does not keep the cart view it is
 * given.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeShopCartView;

public final class CartDismissListener implements
		DialogInterface.OnClickListener {
	public CartDismissListener(WeShopCartView cartView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
