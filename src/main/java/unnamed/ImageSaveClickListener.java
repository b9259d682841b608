/*
 * Click handler that shows the image viewer's menu bar, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.ImageViewerActivity;

public final class ImageSaveClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public ImageSaveClickListener(final ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.menuBar.show();
	}
}
