/*
 * Posted when the picker is tapped with no cover info, and shows the warnstring13 text through the
 * evaluation view.
 */
package unnamed;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopEvaluationView;

final class ShowWarningRunnable implements Runnable {
   private PhotoPickClickListener listener;

   ShowWarningRunnable(PhotoPickClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      WeShopEvaluationView.showMessage(this.listener.view, WeShopEvaluationView.getActivity(this.listener.view), WeShopEvaluationView.getActivity(this.listener.view).getString(R.string.warnstring13));
   }
}
