/*
 * Save button handler in the image viewer menu that starts an OriginalImageSaveTask for the viewer
 * activity's image URLs.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.ImageViewerActivity;

final class SaveImageClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	SaveImageClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		new OriginalImageSaveTask(adapter.activity, ImageViewerActivity.getImageUrls(adapter.activity)).execute();
	}
}
