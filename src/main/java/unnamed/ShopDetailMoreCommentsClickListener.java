/*
 * Opens the goods info's comments.more URL with ActionLauncher from the detail page's activity,
 * calling the page's static getters through the class name.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class ShopDetailMoreCommentsClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopDetailMoreCommentsClickListener(WeShopDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(
				WeShopDetailPageView.getActivity(view),
				WeShopDetailPageView.getGoodsInfo(view).comments.more,
				null);
	}

}
