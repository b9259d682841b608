/*
 * Handles a tap on a gallery image: it resets the gallery to page 1 for that image's id, marks the
 * load as a refresh, and shows a new cancellable spinner progress dialog before starting the
 * gallery's load task on a background thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener {
	/**
	 * 当前的图像
	 */
	private Entry image;

	/**
	 * 适配器
	 */
	private GalleryImageAdapter adapter;

	GalleryImageClickListener(final GalleryImageAdapter adapter,
			final Entry image) {
		this.adapter = adapter;
		this.image = image;
	}

	@Override
	public final void onClick(final View view) {
		// These writes happen before Thread.start, so the background task is guaranteed to see
		// page 1, the new source id and the refresh flag.
		CListGalleryView.setPage(adapter.gallery, 1);
		CListGalleryView.getRequestKey(adapter.gallery).sourceId = image.id;
		CListGalleryView.setRefresh(adapter.gallery, true);
		// Each click replaces the gallery's stored progress dialog with a new one, which can be
		// dismissed with Back or by touching outside it.
		CListGalleryView.setProgressDialog(adapter.gallery, new ProgressDialog(view
				.getContext()));
		CListGalleryView.getProgressDialog(adapter.gallery).setProgressStyle(
				ProgressDialog.STYLE_SPINNER);
		CListGalleryView.getProgressDialog(adapter.gallery).setMessage(
				view.getContext().getString(R.string.loadingstring1));
		CListGalleryView.getProgressDialog(adapter.gallery).setCancelable(true);
		CListGalleryView.getProgressDialog(adapter.gallery).setCanceledOnTouchOutside(true);
		CListGalleryView.getProgressDialog(adapter.gallery).show();
		new Thread(CListGalleryView.getLoadTask(adapter.gallery)).start();
	}
}
