/*
 * Asks the user to confirm payment in an alert dialog. Confirming passes control to
 * PayConfirmListener; the cancel button has no listener and only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.WeShopPayActivity;

public final class PayClickListener implements View.OnClickListener
{
	final WeShopPayActivity activity;

	public PayClickListener(WeShopPayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon32x32)
	        .setTitle(R.string.prompt)
	        .setMessage(R.string.warnstring15)
	        .setPositiveButton(R.string.ensure, new PayConfirmListener(this))
	        .setNegativeButton(R.string.cancel, null)
	        .show();
	}
}
