/*
 * Click handler that switches from the image dialog to the full image viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewDialogActivity;
import com.zenvevan.www.client1305663.ImageViewerActivity;

public final class ViewLargeImageClickListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;

	public ViewLargeImageClickListener(final ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		// Only the dialog's SourceID is passed on, and finishing afterwards removes the dialog
		// activity, so back does not return to it.
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		activity.finish();
	}
}
