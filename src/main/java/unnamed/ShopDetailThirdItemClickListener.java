/*
 * Opens the URL of the third recommended goods entry, recommends.get(2), through ActionLauncher;
 * it needs at least three recommends, or get(2) throws.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopDetailPageView.*;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class ShopDetailThirdItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopDetailThirdItemClickListener(WeShopDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(getActivity(view), getGoodsInfo(view).recommends.get(2).url,
				null);
	}

}
