/*
 * Starts ShareActivity when the share control is tapped. It passes the goods title, the first
 * picture URL if there is one, a fixed "description" text and the page's ActionItem.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ShareActivity;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class GoodsShareClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView view;
	
	public GoodsShareClickListener(WeShopDetailPageView view) 
	{
		this.view = view;
	}
	
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(view), ShareActivity.class);
		intent.putExtra("Title", (WeShopDetailPageView.getGoodsInfo(view)).detail.title);
		// ImageURL is left out for goods without pictures, which also keeps get(0) from throwing
		// on an empty list.
		if ((WeShopDetailPageView.getGoodsInfo(view)).detail.pictures.size() > 0) {
			intent.putExtra("ImageURL", WeShopDetailPageView.getGoodsInfo(view).detail.pictures.get(0));
		}
		// The extra is the literal text "description", not taken from the goods.
		intent.putExtra("Description", "description");
		
		intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(view));
		(WeShopDetailPageView.getActivity(view)).startActivity(intent);
	}
}
