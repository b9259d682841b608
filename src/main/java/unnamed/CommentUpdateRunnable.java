/*
 * Shows the response message from a CommentDataHolder on the comment list reached through a
 * ShopCommentSubmitTask's parent view.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopCommentListView;

final class CommentUpdateRunnable implements Runnable {
   private ShopCommentSubmitTask holder;
   private CommentDataHolder data;

   CommentUpdateRunnable(ShopCommentSubmitTask holder, CommentDataHolder data) {
      this.holder = holder;
      this.data = data;
   }

   @Override
   public final void run() {
      WeShopCommentListView.showResult(this.holder.parent.view, WeShopCommentListView.getActivity(this.holder.parent.view), this.data.response.message);
   }
}
