package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.WeShopArgueActivity;

/**
 * Shows the progress dialog, then submits on a new thread so the network call stays off the UI
 * thread.
 */
public final class ArgueSubmitListener implements View.OnClickListener
{
	final WeShopArgueActivity activity;

	public ArgueSubmitListener(WeShopArgueActivity paramWeShopArgueActivity)
	{
		this.activity = paramWeShopArgueActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		WeShopArgueActivity.getProgressDialog(this.activity).show();
		Thread localThread = new Thread(new ArgueSubmitTask(this));
		localThread.start();
	}
}
