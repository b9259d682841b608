/*
 * Opens the shop's contactUrl from the detail page's goods info through ActionLauncher, using the
 * page's activity; unlike the promo listeners, it makes no login check.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopDetailPageView.*;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class ShopDetailContactClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopDetailContactClickListener(WeShopDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(
				getActivity(view),
				getGoodsInfo(view).shop.contactUrl,
				null);
	}

}
