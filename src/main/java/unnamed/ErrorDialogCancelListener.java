/*
 * Close-button handler of the gallery load-error dialog: it finishes the host activity of the
 * gallery that failed to load, which it reaches through the dialog runnable.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListGalleryView;

/**
 * Cancel Listener
 */
final class ErrorDialogCancelListener implements DialogInterface.OnClickListener{
	private GalleryErrorDialogRunnable dialogRunnable;

	ErrorDialogCancelListener(GalleryErrorDialogRunnable dialogRunnable)
	{
		this.dialogRunnable = dialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		CListGalleryView.getHostActivity(this.dialogRunnable.loadRunnable.galleryView).finish();
	}
}
