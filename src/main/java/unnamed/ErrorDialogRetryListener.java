package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListGalleryView;

/**
 *
 * Retry Listener
 */
final class ErrorDialogRetryListener
  implements DialogInterface.OnClickListener
{
  private GalleryErrorDialogRunnable dialogRunnable;

  ErrorDialogRetryListener(GalleryErrorDialogRunnable paramError)
  {
    this.dialogRunnable = paramError;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The failed load dismissed the progress dialog, so it is shown again before the same page
    // load reruns on a new thread.
    CListGalleryView.getProgressDialog(this.dialogRunnable.loadRunnable.galleryView).show();
    new Thread(CListGalleryView.getLoadTask(this.dialogRunnable.loadRunnable.galleryView)).start();
  }
}
