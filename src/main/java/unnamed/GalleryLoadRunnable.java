/*
 * Loads one gallery page on a background thread. It marks the gallery as loading, fetches the list
 * for the current request key and page, stores the result and dismisses the progress dialog. A
 * result that is not successful is handed to GalleryResultRunnable, and a thrown exception to
 * GalleryErrorDialogRunnable, both posted to the gallery's handler. A successful result goes to
 * onLoadSuccess.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListGalleryView;

/**
 * Load
 */
public final class GalleryLoadRunnable implements Runnable
{
  final CListGalleryView galleryView;

  public GalleryLoadRunnable(CListGalleryView galleryView)
  {
    this.galleryView = galleryView;
  }

  @Override
  public final void run()
  {
    CListGalleryView.setLoading(this.galleryView, true);
    try
    {
      CListGalleryView.setResult(this.galleryView, AppHelper.fetchList(CListGalleryView.getHostActivity(this.galleryView), CListGalleryView.getRequestKey(this.galleryView), "", CListGalleryView.getPage(this.galleryView), 0, CListGalleryView.isRefresh(this.galleryView)));
   
      // The refresh flag was passed to the fetch above and is cleared afterwards, so it applies
      // only to that one fetch.
      CListGalleryView.setRefresh(this.galleryView, false);
      CListGalleryView.getProgressDialog(this.galleryView).dismiss();
      if (!CListGalleryView.getResult(this.galleryView).result.success) { 
        this.galleryView.handler.post(new GalleryResultRunnable(this, 
            CListGalleryView.getResult(this.galleryView).result, 
            CListGalleryView.getResult(this.galleryView).result.message));
      } else
        CListGalleryView.onLoadSuccess(this.galleryView);
    }
    catch (Exception e) {
      CListGalleryView.getProgressDialog(this.galleryView).dismiss();
      // Only the failure path clears the loading flag here; on success this runnable leaves it
      // set.
      CListGalleryView.setLoading(this.galleryView, false);
      this.galleryView.handler.post(new GalleryErrorDialogRunnable(this, e));
    }
  }
}
