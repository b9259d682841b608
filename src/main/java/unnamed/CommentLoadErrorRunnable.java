/*
 * Posted when the comment load throws, and shows the exception's message on the comment list.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopCommentListView;

final class CommentLoadErrorRunnable implements Runnable {
   private CommentLoadTask loadTask;
   private Exception error;

   CommentLoadErrorRunnable(CommentLoadTask task, Exception e) {
      this.loadTask = task;
      this.error = e;
   }

   @Override
   public final void run() {
      WeShopCommentListView.showResult(this.loadTask.listView, WeShopCommentListView.getActivity(this.loadTask.listView), this.error.getMessage());
   }
}
