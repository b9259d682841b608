/*
 * Builds the alert shown when a gallery load throws. GalleryLoadRunnable posts it to the gallery's
 * handler. The alert shows the exception's message and has Retry and Close buttons, and both
 * button listeners reach the gallery through loadRunnable.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListGalleryView;

/**  Error **/
final class GalleryErrorDialogRunnable implements Runnable
{
  private Exception error;
  /**
   * Package-visible so the two button listeners can reach the gallery view.
   */
  final GalleryLoadRunnable loadRunnable;

  GalleryErrorDialogRunnable(GalleryLoadRunnable loadRunnable, Exception error)
  {
    this.loadRunnable = loadRunnable;
    this.error = error;
  }

  @Override
  public final void run()
  {
    // Any exception while building or showing the dialog is caught and dropped, so in that case no
    // dialog appears.
    try
    {
      new AlertDialog.Builder(CListGalleryView.getHostActivity(this.loadRunnable.galleryView)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.close, new ErrorDialogCancelListener(this)).show();
    }
    catch (Exception e)
    {
    }
  }
}
