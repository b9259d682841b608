/*
 * Opens the URL of the second recommended goods entry, recommends.get(1), through ActionLauncher;
 * it needs at least two recommends, or get(1) throws.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopDetailPageView.*;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class ShopDetailSecondItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopDetailSecondItemClickListener(WeShopDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(getActivity(view), getGoodsInfo(view).recommends.get(1).url,
				null);
	}

}
