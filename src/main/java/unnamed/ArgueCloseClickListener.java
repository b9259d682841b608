/*
 * Finishes the WeShopArgueActivity given to the constructor whenever the view it listens to is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.WeShopArgueActivity;

/**
 * Closes the argue screen without submitting anything.
 */
public final class ArgueCloseClickListener implements View.OnClickListener
{
	private WeShopArgueActivity activity;

	public ArgueCloseClickListener(WeShopArgueActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// The activity is only finished, so nothing entered on the screen is sent.
		this.activity.finish();
	}
}
