/*
 * Runs after a successful submit. It shows a success toast, sets result code 60235 on the activity
 * and finishes it, so the activity that started it receives that code.
 */
package unnamed;

import android.widget.Toast;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopEvaluationView;

final class SubmitSuccessRunnable implements Runnable {
   private SubmitEvaluationTask task;

   SubmitSuccessRunnable(SubmitEvaluationTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.view), R.string.errcode_success, Toast.LENGTH_SHORT).show();
      WeShopEvaluationView.getActivity(this.task.listener.view).setResult(60235);
      WeShopEvaluationView.getActivity(this.task.listener.view).finish();
   }
}
