/*
 * Posted when the evaluation submit returns an unsuccessful StatusInfo, and shows its message.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopEvaluationView;

final class SubmitErrorStatusRunnable implements Runnable {
   private SubmitEvaluationTask task;
   private LoadResult result;

   SubmitErrorStatusRunnable(SubmitEvaluationTask task, LoadResult result) {
      this.task = task;
      this.result = result;
   }

   @Override
   public final void run() {
      WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.result.message);
   }
}
