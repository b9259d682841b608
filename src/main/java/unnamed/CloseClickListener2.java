package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.WeShopArgueActivity;

/**
 * Closes the argue screen without submitting anything.
 */
public final class CloseClickListener2 implements View.OnClickListener
{
	private WeShopArgueActivity activity;

	public CloseClickListener2(WeShopArgueActivity paramWeShopArgueActivity)
	{
		this.activity = paramWeShopArgueActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.finish();
	}
}
