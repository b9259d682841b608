/*
 * Opens the URL of the first recommended goods entry, recommends.get(0), through ActionLauncher;
 * an empty recommends list makes get(0) throw.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopDetailPageView.*;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class ShopDetailFirstItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopDetailFirstItemClickListener(WeShopDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(getActivity(view), getGoodsInfo(view).recommends.get(0).url,
				null);
	}

}
