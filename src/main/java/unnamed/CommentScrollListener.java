/*
 * Starts the next comment page when the user scrolls to the bottom of a list that is taller than
 * the screen.
 */
package unnamed;

import android.widget.AbsListView;

import com.zenvevan.www.client1305663.view.WeShopCommentListView;

public final class CommentScrollListener implements AbsListView.OnScrollListener {
   private WeShopCommentListView listView;

   public CommentScrollListener(WeShopCommentListView view) {
      this.listView = view;
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // For example, with 21 rows, 6 visible and the first at 15, 15 + 6 = 21 reaches the end.
      // Recording firstVisibleItem stops repeated callbacks at the same position from firing
      // again.
      if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != WeShopCommentListView.getLastPosition(this.listView)) {
         WeShopCommentListView.setLastPosition(this.listView, firstVisibleItem);
         if(WeShopCommentListView.getPageIndex(this.listView) < WeShopCommentListView.getPageCount(this.listView) && !WeShopCommentListView.isLoading(this.listView)) {
            WeShopCommentListView.beginLoad(this.listView);
            // Set before the thread starts, so scroll events arriving before the task runs cannot
            // start a second load.
            WeShopCommentListView.setLoading(this.listView, true);
            (new Thread(WeShopCommentListView.getLoadTask(this.listView))).start();
         }
      }

   }
}
