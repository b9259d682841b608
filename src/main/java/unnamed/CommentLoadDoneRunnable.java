/*
 * Posted when the comment load returns an unsuccessful result, and shows that result's message
 * from the data holder.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopCommentListView;

final class CommentLoadDoneRunnable implements Runnable {
   private CommentLoadTask loadTask;

   CommentLoadDoneRunnable(CommentLoadTask task) {
      this.loadTask = task;
   }

   @Override
   public final void run() {
      WeShopCommentListView.showResult(this.loadTask.listView, WeShopCommentListView.getActivity(this.loadTask.listView), WeShopCommentListView.getDataHolder(this.loadTask.listView).result.message);
   }
}
