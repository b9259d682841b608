/*
 * Opens the share screen for the current commodity. It passes the page's share action, the
 * detail's title and the first picture URL as extras, starting the screen from the page's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ShareActivity;
import com.zenvevan.www.client1305663.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener {
	private CommodityDetailBinder binder;

	ShareClickListener(CommodityDetailBinder closuredClass) {
		this.binder = closuredClass;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(this.binder.detailView),
				ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getShareAction(this.binder.detailView));
		intent.putExtra("Title", this.binder.detail.info.title);
		// An empty pictures array sends an empty image URL instead of reading past the end of the
		// array.
		intent.putExtra("ImageURL", this.binder.detail.info.pictures.length > 0 ? this.binder.detail.info.pictures[0] : "");
		CommodityDetailPageView.getActivity(this.binder.detailView).startActivity(intent);
	}
}
