/*
 * Ends the album activity with result code 50000 and the selected pictures under the SelectedPics
 * extra. Cancelling sends the same code without that extra, so callers tell the two apart by the
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopAlbumView;

public final class ConfirmSelectClickListener implements View.OnClickListener {
	private WeShopAlbumView view;
	
	public ConfirmSelectClickListener(WeShopAlbumView view) 
	{
		this.view = view;
	}
	
	public final void onClick(View v) {
		Intent data = new Intent();		
		data.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPics(view));
		(WeShopAlbumView.getActivity(view)).setResult(50000, data);
		(WeShopAlbumView.getActivity(view)).finish();
	}
}
