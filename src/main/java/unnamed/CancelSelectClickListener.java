/*
 * Ends the album activity with result code 50000 and an empty intent, so the caller gets no
 * SelectedPics extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopAlbumView;

public final class CancelSelectClickListener implements View.OnClickListener {
	private WeShopAlbumView view;
	
	public CancelSelectClickListener(WeShopAlbumView view) 
	{
		this.view = view;
	}
	
	public final void onClick(View v) {
		Intent data = new Intent();
		(WeShopAlbumView.getActivity(view)).setResult(50000, data);
		(WeShopAlbumView.getActivity(view)).finish();
	}
}
