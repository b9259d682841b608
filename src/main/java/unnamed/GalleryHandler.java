/*
 * Handler for the gallery view. Each message goes to Handler's default handling, and the gallery
 * view passed in is not kept.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvevan.www.client1305663.view.CListGalleryView;

public final class GalleryHandler extends Handler
{
  public GalleryHandler(CListGalleryView galleryview)
  {
  }

  @Override
  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
  }
}
