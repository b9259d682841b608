/*
 * Posted to the UI handler after the server refuses a delete, and shows the refusal message from
 * the LoadResult on the comment list.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopCommentListView;

final class CommentDeleteErrorRunnable implements Runnable {
   private CommentDeleteTask task;
   private LoadResult result;

   CommentDeleteErrorRunnable(CommentDeleteTask task, LoadResult result) {
      this.task = task;
      this.result = result;
   }

   @Override
   public final void run() {
      WeShopCommentListView.showResult(this.task.clickListener.adapter.listView, this.task.clickListener.adapter.activity, this.result.message);
   }
}
