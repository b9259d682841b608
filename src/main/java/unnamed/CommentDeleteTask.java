/*
 * Runs on its own thread: it asks the server to delete the comment by its commentId, then posts an
 * error message or the fade-out animation to the list view's handler.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopCommentListView;

final class CommentDeleteTask implements Runnable {
   final DeleteCommentClickListener clickListener;

   CommentDeleteTask(DeleteCommentClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public final void run() {
      try {
         LoadResult result = AppHelper.deleteComment(clickListener.adapter.activity, clickListener.comment.commentId);
         if(!result.success) {
            WeShopCommentListView.getHandler(clickListener.adapter.listView).post(new CommentDeleteErrorRunnable(this, result));
         } else {
            WeShopCommentListView.getHandler(clickListener.adapter.listView).post(new DeleteAnimationRunnable(this));
         }
      } catch (Exception e) {
         // An exception is only printed here, so no message is posted and the row stays in the
         // list.
         e.printStackTrace();
      }

   }
}
