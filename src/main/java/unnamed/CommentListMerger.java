/*
 * Folds a newly loaded page into the comment list. It first drops the trailing load-more
 * placeholder, then appends the page's comments. It adds a new placeholder while more pages
 * remain. On the first page it builds a new CommentAdapter; on later pages it refreshes the
 * adapter already set on the list.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentListMerger implements Runnable {
   private WeShopCommentListView listView;

   public CommentListMerger(WeShopCommentListView view) {
      this.listView = view;
   }

   @Override
   public final void run() {
      // an item with id 0 at the end is the "load more" row
      if(WeShopCommentListView.getCommentItems(this.listView).size() > 0 && WeShopCommentListView.getCommentItems(this.listView).get(WeShopCommentListView.getCommentItems(this.listView).size() - 1).id == 0L) {
         WeShopCommentListView.getCommentItems(this.listView).remove(WeShopCommentListView.getCommentItems(this.listView).size() - 1);
      }

      Iterator it;
      // An empty page appends nothing and leaves the adapter alone, and the placeholder removed
      // above is not put back.
      if(WeShopCommentListView.getDataHolder(this.listView).comments.size() > 0) {
         it = WeShopCommentListView.getDataHolder(this.listView).comments.iterator();

         while(it.hasNext()) {
            CommentItem item = (CommentItem)it.next();
            WeShopCommentListView.getCommentItems(this.listView).add(item);
         }

         // With totalPages 3, a pageIndex of 2 adds a placeholder, while a pageIndex of 3 does
         // not.
         if(WeShopCommentListView.getDataHolder(this.listView).pageInfo.totalPages > WeShopCommentListView.getPageIndex(this.listView)) {
            CommentItem loadMoreItem = new CommentItem();
            WeShopCommentListView.getCommentItems(this.listView).add(loadMoreItem);
         }

         if(WeShopCommentListView.getPageIndex(this.listView) > 1) {
            // The adapter is read back from the list view and pointed at the current item list
            // before it is notified.
            WeShopCommentListView.setCommentAdapter(this.listView, (CommentAdapter)WeShopCommentListView.getListView(this.listView).getAdapter());
            WeShopCommentListView.getCommentAdapter(this.listView).items = WeShopCommentListView.getCommentItems(this.listView);
            WeShopCommentListView.getCommentAdapter(this.listView).notifyDataSetChanged();
         } else {
            WeShopCommentListView.setCommentAdapter(this.listView, new CommentAdapter(this.listView, WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getCommentItems(this.listView)));
            WeShopCommentListView.getListView(this.listView).setAdapter(WeShopCommentListView.getCommentAdapter(this.listView));
         }
      }

      // Cleared whether or not the page had comments, so scrolling or tapping can start the next
      // load.
      WeShopCommentListView.setLoading(this.listView, false);
   }
}
