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

  public GalleryItemClickListener(CListGalleryView galleryview, LoadResult paramLoad, Context paramActivity, CharSequence[] paramArrayOfCharSequence)
  {
    this.galleryView = galleryview;
    this.result = paramLoad;
    this.context = paramActivity;
    this.sequences = paramArrayOfCharSequence;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Dialog rows are the result's actions in order, then one retry row. With 3 actions, index 3
    // reloads unless retry is disabled. Other indices do nothing.
    if (paramInt < this.result.actions.size())
    {
      ActionItem actionitem = (ActionItem)this.result.actions.get(paramInt);
      ActionLauncher.launch(this.context, actionitem, null);
    }
    else if ((paramInt == this.result.actions.size()) && (!this.result.isEnd))
    {
      new Thread(CListGalleryView.getLoadTask(this.galleryView)).start();
    }
    else
    {
      CharSequence[] arrayOfCharSequence = this.sequences;
    }
  }
}
