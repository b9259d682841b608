/*
 * Merges the latest gallery load result into the gallery's item and image lists and binds them to
 * its list view. On a refresh both lists are emptied first. Otherwise a trailing GalleryEntryItem
 * or GalleryImageItem is removed from each list. The result's items go into the item list behind a
 * ShopGalleryAdapter. When there are no items, its entries go into the image list behind a
 * GalleryImageAdapter. The update ends by showing the list info and clearing the loading flag.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListGalleryView;

import java.util.Iterator;

/** Update **/
public final class GalleryUpdateRunnable implements Runnable
{
  private CListGalleryView galleryView;
  
  public GalleryUpdateRunnable(CListGalleryView galleryview)
  {
    this.galleryView = galleryview;
  }

  @Override
  public final void run()
  {
    // A refresh replaces the content, so old items and images are removed before the new ones are
    // added.
    if (CListGalleryView.isRefresh(this.galleryView))
    {
      CListGalleryView.getItemList(this.galleryView).clear();
      CListGalleryView.getImageList(this.galleryView).clear();
    }
    else
    {
      // When appending, a last element of type GalleryEntryItem is removed before the new items
      // come in. In mode 1 the current adapter is pointed at the list again and notified, so the
      // row disappears right away.
      if ((CListGalleryView.getItemList(this.galleryView).size() > 0) &&
        ((CListGalleryView.getItemList(this.galleryView).get(CListGalleryView.getItemList(this.galleryView).size() - 1) instanceof GalleryEntryItem)))
      {
        CListGalleryView.getItemList(this.galleryView).remove(CListGalleryView.getItemList(this.galleryView).size() - 1);
        if (CListGalleryView.getMode(this.galleryView) == 1)
        {
          ShopGalleryAdapter adapter = (ShopGalleryAdapter)CListGalleryView.getListView(this.galleryView).getAdapter();
          adapter.items = CListGalleryView.getItemList(this.galleryView);
          adapter.notifyDataSetChanged();
        }
      }

      // This is the same trailing-element removal for the image list, using the image adapter.
      if ((CListGalleryView.getImageList(this.galleryView).size() > 0) &&
        ((CListGalleryView.getImageList(this.galleryView).get(CListGalleryView.getImageList(this.galleryView).size() - 1) instanceof GalleryImageItem)))
      {
        CListGalleryView.getImageList(this.galleryView).remove(CListGalleryView.getImageList(this.galleryView).size() - 1);
        if (CListGalleryView.getMode(this.galleryView) == 1)
        {
          GalleryImageAdapter adapter = (GalleryImageAdapter)CListGalleryView.getListView(this.galleryView).getAdapter();
          adapter.images = CListGalleryView.getImageList(this.galleryView);
          adapter.notifyDataSetChanged();
        }
      }
    }
    // This check runs before the new result is appended, so it sees only what remains from earlier
    // pages. For example, a refresh has just emptied both lists, so it always reaches
    // handleEmptyData.
    if ((CListGalleryView.getItemList(this.galleryView).size() > 0) || (CListGalleryView.getImageList(this.galleryView).size() > 0))
      CListGalleryView.handleData(this.galleryView, CListGalleryView.getResult(this.galleryView).labels);
    else
      this.galleryView.handleEmptyData(CListGalleryView.getResult(this.galleryView).labels);
    // Items take priority: the result's entries are used only when it has no items.
    if (CListGalleryView.getResult(this.galleryView).items.size() > 0)
    {
      Iterator items = CListGalleryView.getResult(this.galleryView).items.iterator();
      while (items.hasNext()) {
        CListGalleryView.getItemList(this.galleryView).add((ListItem)items.next());
      }

      int i = CListGalleryView.getResult(this.galleryView).pageInfo.totalPages;
      CListGalleryView.getPage(this.galleryView);
      // Page 1 installs a new adapter, which reads the item list when it is built. Later pages
      // reuse the current adapter, and any exception from the cast or the notify is ignored.
      if (CListGalleryView.getPage(this.galleryView) > 1)
        try {
          ShopGalleryAdapter adapter = (ShopGalleryAdapter)CListGalleryView.getListView(this.galleryView).getAdapter();
          adapter.items = CListGalleryView.getItemList(this.galleryView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      else
        CListGalleryView.getListView(this.galleryView).setAdapter(new ShopGalleryAdapter(this.galleryView, CListGalleryView.getHostActivity(this.galleryView)));
    }else if (CListGalleryView.getResult(this.galleryView).entries.size() > 0)
    {
      Iterator images = CListGalleryView.getResult(this.galleryView).entries.iterator();
      while (images.hasNext()) {
        CListGalleryView.getImageList(this.galleryView).add((Entry)images.next());
      }
      int i = CListGalleryView.getResult(this.galleryView).pageInfo.totalPages;
      CListGalleryView.getPage(this.galleryView);
      // As for items: page 1 gets a new image adapter, and later pages update the existing one.
      if (CListGalleryView.getPage(this.galleryView) > 1)
        try {
          GalleryImageAdapter adapter = (GalleryImageAdapter)CListGalleryView.getListView(this.galleryView).getAdapter();
          adapter.images = CListGalleryView.getImageList(this.galleryView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e) {
        }
      else {
        CListGalleryView.getListView(this.galleryView).setAdapter(new GalleryImageAdapter(this.galleryView, CListGalleryView.getHostActivity(this.galleryView)));
      }
    }
    // This runs on every update, including ones with no items or entries, and clearing the loading
    // flag comes last.
    CListGalleryView.getHostActivity(this.galleryView).showListInfo(CListGalleryView.getResult(this.galleryView));
    CListGalleryView.setLoading(this.galleryView, false);
  }
}
