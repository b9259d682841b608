/*
 * Runs on the UI thread when a gallery load returns an unsuccessful result, and shows that
 * result's action dialog on the host activity. GalleryLoadRunnable creates it with the failed
 * result and its message.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/** Result **/
final class GalleryResultRunnable implements Runnable
{


  private GalleryLoadRunnable loadRunnable;
  private String message;
  private LoadResult result;
  
  GalleryResultRunnable(GalleryLoadRunnable loadRunnable, LoadResult result, String message)
  {
    this.loadRunnable = loadRunnable;
    this.result = result;
    this.message = message;
  }

  @Override
  public final void run()
  {
    this.loadRunnable.galleryView.showActionDialog(CListGalleryView.getHostActivity(this.loadRunnable.galleryView), this.result);
    ArrayList arraylist = new ArrayList();
    HashMap username = new HashMap();
    username.put("text", this.message);
    arraylist.add(username);
  }
}
