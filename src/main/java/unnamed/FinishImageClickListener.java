/*
 * Click handler that finishes the image viewer activity it was built with, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.ImageViewerActivity;

public final class FinishImageClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public FinishImageClickListener(final ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}
}
