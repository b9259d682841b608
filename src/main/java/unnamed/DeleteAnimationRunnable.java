/*
 * Runs on the UI thread after a successful delete. It fades the deleted row out over 500 ms and
 * then lets DeleteAnimationListener remove the item.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.zenvevan.www.client1305663.view.WeShopCommentListView;

final class DeleteAnimationRunnable implements Runnable {
   final CommentDeleteTask task;

   DeleteAnimationRunnable(CommentDeleteTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
      animation.setDuration(500L);
      DeleteAnimationListener listener = new DeleteAnimationListener(this);
      animation.setAnimationListener(listener);
      // The child index is relative to the first visible row: position 12 with the first visible
      // row at 9 gives child 3.
      View child = WeShopCommentListView.getListView(this.task.clickListener.adapter.listView).getChildAt(this.task.clickListener.position - WeShopCommentListView.getListView(this.task.clickListener.adapter.listView).getFirstVisiblePosition());
      if (child != null) {
         child.startAnimation(animation);
      } else {
         // A row scrolled off screen has no child view, so the item is removed at once without
         // animating.
         listener.onAnimationEnd(animation);
      }
   }
}
