/*
 * Clicking swaps the album view for a cover list. The activity's main container is cleared and
 * filled by a WeShopAlbumCoverView built from the activity and the current selection. The owning
 * WeShopAlbumView is then set to state 1, and the title bar shows the select-album string.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopAlbumCoverView;
import com.zenvevan.www.client1305663.view.WeShopAlbumView;

public final class AddAlbumClickListener implements View.OnClickListener {
	private WeShopAlbumView view;
	
	public AddAlbumClickListener(WeShopAlbumView view) 
	{
		this.view = view;
	}
	public final void onClick(View v) {
		(WeShopAlbumView.getActivity(view)).mainView.removeAllViews();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
				
		WeShopAlbumCoverView coverView = new WeShopAlbumCoverView(WeShopAlbumView.getActivity(view));
		coverView.setLayoutParams(layoutParams);
		// The selected pictures are handed on, so choices made in the album view reach the cover
		// list.
		coverView.init(WeShopAlbumView.getActivity(view), WeShopAlbumView.getSelectedPics(view));
		(WeShopAlbumView.getActivity(view)).mainView.addView(coverView);
		WeShopAlbumView.setState(view, 1);
		(WeShopAlbumView.getActivity(view)).showTitleAndList((WeShopAlbumView.getActivity(view)).getString(R.string.selectalbum), null);
	}
}
