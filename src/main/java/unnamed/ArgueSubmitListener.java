/*
 * Starts an order-argument submission on click: shows the activity's progress dialog, then hands
 * the network work to an ArgueSubmitTask running on a new thread.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.WeShopArgueActivity;

public final class ArgueSubmitListener implements View.OnClickListener
{
	final WeShopArgueActivity activity;

	public ArgueSubmitListener(WeShopArgueActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		WeShopArgueActivity.getProgressDialog(this.activity).show();
		Thread thread = new Thread(new ArgueSubmitTask(this));
		thread.start();
	}
}
