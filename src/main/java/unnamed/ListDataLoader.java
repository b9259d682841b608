/*
 * Merges a fetched page into a CListGridView and rebinds its grid. If the clear-on-load flag is
 * set, grid items and entries are emptied first. An empty grid then builds its header with
 * setupHeader; otherwise refreshHeader updates it from the page's labels. If the page has items,
 * they are appended and shown through GridImageAdapter; only when it has none are its entries
 * appended and shown through GridImageItemAdapter. The loader ends by clearing the loading flag,
 * showing the page info and dismissing the progress dialog.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListGridView;

import java.util.Iterator;

public final class ListDataLoader implements Runnable {
   private CListGridView gridView;

   public ListDataLoader(CListGridView gridView) {
      this.gridView = gridView;
   }

   public final void run() {
      if(CListGridView.isClearOnLoad(this.gridView)) {
         CListGridView.getGridItems(this.gridView).clear();
         CListGridView.getEntries(this.gridView).clear();
      }

      // This check comes after the clearing, so a drill-down that emptied both lists rebuilds the
      // header instead of refreshing it.
      if(CListGridView.getGridItems(this.gridView).size() <= 0 && CListGridView.getEntries(this.gridView).size() <= 0) {
         this.gridView.setupHeader(CListGridView.getPageData(this.gridView).labels);
      } else {
         CListGridView.refreshHeader(this.gridView, CListGridView.getPageData(this.gridView).labels);
      }

      GridImageAdapter imageAdapter;
      Iterator iterator;
      if(CListGridView.getPageData(this.gridView).items.size() > 0) {
         iterator = CListGridView.getPageData(this.gridView).items.iterator();

         while(iterator.hasNext()) {
            ListItem listItem = (ListItem)iterator.next();
            CListGridView.getGridItems(this.gridView).add(listItem);
         }

         // Page 1 installs a new adapter. Later pages point the existing adapter at the grown list
         // and notify it. For example, after a scroll moves to page 2 and 12 items are appended,
         // the current adapter redraws with all of them. If the installed adapter has another
         // type, the cast throws and the exception is ignored.
         if(CListGridView.getPageIndex(this.gridView) > 1) {
            try {
               imageAdapter = (GridImageAdapter)CListGridView.getGridView(this.gridView).getAdapter();
               imageAdapter.items = CListGridView.getGridItems(this.gridView);
               imageAdapter.notifyDataSetChanged();
            } catch(Exception e) {
               ;
            }
         } else {
            CListGridView.getGridView(this.gridView).setAdapter(new GridImageAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
         }
      } else if(CListGridView.getPageData(this.gridView).entries.size() > 0) {
         iterator = CListGridView.getPageData(this.gridView).entries.iterator();

         while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            CListGridView.getEntries(this.gridView).add(entry);
         }

         // Same split as for items: a page index above 1 reuses the installed
         // GridImageItemAdapter, and page 1 installs a new one.
         if(CListGridView.getPageIndex(this.gridView) > 1) {
            try {
               GridImageItemAdapter itemAdapter = (GridImageItemAdapter)CListGridView.getGridView(this.gridView).getAdapter();
               itemAdapter.items = CListGridView.getEntries(this.gridView);
               itemAdapter.notifyDataSetChanged();
            } catch(Exception e) {
               ;
            }
         } else {
            CListGridView.getGridView(this.gridView).setAdapter(new GridImageItemAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
         }
      }

      // Clearing the loading flag is what lets PagingScrollListener start the next page.
      CListGridView.setLoading(this.gridView, false);
      CListGridView.getActivity(this.gridView).showListInfo(CListGridView.getPageData(this.gridView));
      CListGridView.getProgressDialog(this.gridView).dismiss();
   }
}
