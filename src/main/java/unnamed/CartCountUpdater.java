/*
 * Makes the badge of the CartCountTask it holds visible and writes that task's result count into
 * it.
 */
package unnamed;

import android.widget.LinearLayout;

final class CartCountUpdater implements Runnable {
   private CartCountTask task;

   CartCountUpdater(final CartCountTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      task.countView.setVisibility(LinearLayout.VISIBLE);
      task.countView.setText("" + task.result.count);
   }
}
