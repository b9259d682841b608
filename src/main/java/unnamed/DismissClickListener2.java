package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeShopCartView;

/**
 * Closes the dialog it is attached to. The cart view argument is ignored.
 */
public final class DismissClickListener2 implements
		DialogInterface.OnClickListener {
	public DismissClickListener2(WeShopCartView cartView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
