/*
 * Retry-button handler of the gallery load-error dialog: it shows the gallery's progress dialog
 * again and reruns the gallery's load task on a background thread.
 */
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

  ErrorDialogRetryListener(GalleryErrorDialogRunnable dialogRunnable)
  {
    this.dialogRunnable = dialogRunnable;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGalleryView.getProgressDialog(this.dialogRunnable.loadRunnable.galleryView).show();
    // A new Thread is built on each click because a Java Thread can be started only once.
    new Thread(CListGalleryView.getLoadTask(this.dialogRunnable.loadRunnable.galleryView)).start();
  }
}
