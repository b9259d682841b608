/*
 * Opens AlbumActivity when any goods picture is tapped. It passes every picture URL of the page's
 * goods detail as the "piclist" string array and sets "isExtends" to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvevan.www.client1305663.AlbumActivity;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class GoodsPictureItemClickListener implements AdapterView.OnItemClickListener {
	private WeShopDetailPageView view;
	
	public GoodsPictureItemClickListener(WeShopDetailPageView view) 
	{
		this.view = view;
	}
	
	/**
	 * The tapped position is never read, so the album receives the whole list without the tapped
	 * index.
	 */
	public final void onItemClick(AdapterView groupView, View itemView, int groupIndex, long itemIndex) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(view), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", WeShopDetailPageView.getGoodsInfo(view).detail.pictures.toArray(new String[0]));
		WeShopDetailPageView.getActivity(view).startActivity(intent);
	}
}
