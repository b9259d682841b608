/*
 * Refresh hook for a CListGalleryView: it has the host activity show the list info of the
 * gallery's latest load result.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListGalleryView;

/** Refresh **/
public final class GalleryRefreshCallback implements RefreshCallback
{
  private CListGalleryView galleryView;
  
  public GalleryRefreshCallback(CListGalleryView galleryview)
  {
    this.galleryView = galleryview;
  }

  @Override
  public final void refresh()
  {
    CListGalleryView.getHostActivity(this.galleryView).showListInfo(CListGalleryView.getResult(this.galleryView));
  }
}
