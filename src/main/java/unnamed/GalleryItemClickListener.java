/*
 * Click handler for a gallery dialog whose rows are the load result's actions, sometimes followed
 * by extra rows. A row inside the actions launches that action. The row right after them starts
 * the gallery's load task only while the result is not at its end.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListGalleryView;

public final class GalleryItemClickListener implements DialogInterface.OnClickListener
{
  private CListGalleryView galleryView;
  private LoadResult result;
  private Context context;
  private CharSequence[] sequences;

  public GalleryItemClickListener(CListGalleryView galleryView, LoadResult result, Context context, CharSequence[] sequences)
  {
    this.galleryView = galleryView;
    this.result = result;
    this.context = context;
    this.sequences = sequences;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Example with 3 actions: rows 0 to 2 launch actions, and row 3 loads more unless isEnd is
    // set.
    if (which < this.result.actions.size())
    {
      ActionItem actionitem = (ActionItem)this.result.actions.get(which);
      ActionLauncher.launch(this.context, actionitem, null);
    }
    else if ((which == this.result.actions.size()) && (!this.result.isEnd))
    {
      new Thread(CListGalleryView.getLoadTask(this.galleryView)).start();
    }
    else
    {
      CharSequence[] arrayOfCharSequence = this.sequences;
    }
  }
}
