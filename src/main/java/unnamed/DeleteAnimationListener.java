/*
 * When the fade-out ends, removes the deleted comment from the shared item list and refreshes the
 * adapter.
 */
package unnamed;

import android.view.animation.Animation;

import com.zenvevan.www.client1305663.view.WeShopCommentListView;

final class DeleteAnimationListener implements Animation.AnimationListener {
   private DeleteAnimationRunnable animationTask;

   DeleteAnimationListener(DeleteAnimationRunnable task) {
      this.animationTask = task;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      // The comment is removed by object, not by index, so rows that shifted since the click do
      // not change which item goes.
      WeShopCommentListView.getCommentItems(this.animationTask.task.clickListener.adapter.listView).remove(this.animationTask.task.clickListener.comment);
      WeShopCommentListView.getCommentAdapter(this.animationTask.task.clickListener.adapter.listView).notifyDataSetChanged();
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
