/*
 * Opens one album when its cover row is clicked. The activity's main container is cleared and
 * replaced by a full-size WeShopAlbumView. That view is initialised with the CoverInfo at the
 * stored position and with the cover view's selected pictures.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.view.WeShopAlbumCoverView;
import com.zenvevan.www.client1305663.view.WeShopAlbumView;

final class AlbumCoverClickListener implements View.OnClickListener {
	private AlbumCoverAdapter adapter;
	private int position;
	
	AlbumCoverClickListener(AlbumCoverAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.activity.mainView.removeAllViews();
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		WeShopAlbumView albumView = new WeShopAlbumView(adapter.activity);
		
		albumView.setLayoutParams(layoutParams2);
		albumView.init(adapter.activity, (CoverInfo) adapter.albums.get(position), 
				WeShopAlbumCoverView.getSelectedPics(adapter.view));
		adapter.activity.mainView.addView(albumView);
	}
}
