/*
 * Opens the cart: when ensureLoggedIn returns true, it runs a CartLaunchTask with a new action
 * item of type 250; otherwise nothing happens here. Exceptions are printed and swallowed.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class OpenCartClickListener implements View.OnClickListener
{	
	private WeShopDetailPageView page;
	
	public OpenCartClickListener(WeShopDetailPageView page) {
		super();
		this.page = page;
	}

	@Override
	public final void onClick(View view)
	{
		try
		{
			if(WeShopDetailPageView.ensureLoggedIn(page))
			{
				ActionItem actionItem = new ActionItem();
				actionItem.type = 250;
				new CartLaunchTask(WeShopDetailPageView.getActivity(page), actionItem, 0, null, null, null).execute();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
