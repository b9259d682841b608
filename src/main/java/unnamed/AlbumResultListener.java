/*
 * Handles activity results for the album view. Only an OK result with request code 50001 acts: it
 * shows the loading dialog and posts a SaveImageRunnable to the view's handler. Every other result
 * is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zenvevan.www.client1305663.view.WeShopAlbumView;

public final class AlbumResultListener implements ResultHandler {
	final WeShopAlbumView view;
	public AlbumResultListener(WeShopAlbumView view) 
	{
	    this.view = view;
	}
	
	@Override
	public final void onResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			default:
				break;
			case 50001:
				WeShopAlbumView.getLoadingDialog(view).show(); //显示加载动画
				WeShopAlbumView.getHandler(view).post(new SaveImageRunnable(this));
				break;
			}
		}
	}
}
