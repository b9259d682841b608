/*
 * Opens the album screen when the detail page's main picture is tapped. It passes the page's whole
 * picture array under "piclist" and "isExtends" set to true, and starts the screen from the page's
 * activity, which it reaches through the binder.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.AlbumActivity;
import com.zenvevan.www.client1305663.view.CommodityDetailPageView;

final class AlbumOpenClickListener implements View.OnClickListener {
	private CommodityDetailBinder binder;

	AlbumOpenClickListener(CommodityDetailBinder closuredClass) {
		this.binder = closuredClass;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(this.binder.detailView),
				AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", CommodityDetailPageView.getPictures(this.binder.detailView));
		CommodityDetailPageView.getActivity(this.binder.detailView).startActivity(intent);
	}

}
