/*
 * Load callback for a CListGalleryView: on refresh it has the gallery reload through its static
 * reload helper.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListGalleryView;

public final class GalleryInitCallback implements LoadCallback
{
  private CListGalleryView galleryView;
  
  public GalleryInitCallback(CListGalleryView galleryview)
  {
    this.galleryView = galleryview;
  }

  @Override
  public final void onRefresh()
  {
    CListGalleryView.reload(this.galleryView);
  }
}
