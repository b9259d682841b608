/*
 * Opens the shop's serviceUrl through ActionLauncher only when ensureLoggedIn passes for the
 * detail page; otherwise nothing is launched here.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopDetailPageView.*;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class ShopDetailPromoClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopDetailPromoClickListener(WeShopDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (ensureLoggedIn(view)) {
			ActionLauncher.launch(getActivity(view),
					getGoodsInfo(view).shop.serviceUrl, null);
		}
	}

}
