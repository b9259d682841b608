/*
 * Loads one page of up to 20 comments for the goods id at the current pageIndex on a background
 * thread, and stores it in the list view's data holder. If the result fails or an exception is
 * thrown, it clears the loading flag and posts a message runnable. A successful result is handed
 * to onLoadSuccess with the flag still set.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {
   final WeShopCommentListView listView;

   public CommentLoadTask(WeShopCommentListView view) {
      this.listView = view;
   }

   @Override
   public final void run() {
      WeShopCommentListView.setLoading(this.listView, true);

      try {
         WeShopCommentListView.setCommentData(this.listView, AppHelper.loadComments(WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getGoodsId(this.listView), WeShopCommentListView.getPageIndex(this.listView), 20));
         if(!WeShopCommentListView.getDataHolder(this.listView).result.success) {
            WeShopCommentListView.setLoading(this.listView, false);
            WeShopCommentListView.getHandler(this.listView).post(new CommentLoadDoneRunnable(this));
         } else {
            WeShopCommentListView.onLoadSuccess(this.listView);
         }
      } catch (Exception e) {
         WeShopCommentListView.setLoading(this.listView, false);
         WeShopCommentListView.getHandler(this.listView).post(new CommentLoadErrorRunnable(this, e));
      }

   }
}
