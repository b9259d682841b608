/*
 * Posted when the submit throws, and shows the exception's message on the evaluation view.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopEvaluationView;

final class SubmitExceptionRunnable implements Runnable {
   private SubmitEvaluationTask task;
   private Exception error;

   SubmitExceptionRunnable(SubmitEvaluationTask task, Exception e) {
      this.task = task;
      this.error = e;
   }

   @Override
   public final void run() {
      WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.error.getMessage());
   }
}
