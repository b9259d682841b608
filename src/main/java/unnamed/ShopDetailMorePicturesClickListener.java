/*
 * Starts BaseActivity with the goods description under the "Pictures" extra and an ActionItem of
 * type 200002 under "ActionItem". These extra keys are strings, so they must match the keys the
 * started activity reads.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopDetailPageView.*;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class ShopDetailMorePicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopDetailMorePicturesClickListener(WeShopDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(getActivity(view), BaseActivity.class);
		intent.putExtra("Pictures", getGoodsInfo(view).description);
		ActionItem action = new ActionItem();
		action.type = 200002;
		intent.putExtra("ActionItem", action);
		getActivity(view).startActivity(intent);
	}

}
