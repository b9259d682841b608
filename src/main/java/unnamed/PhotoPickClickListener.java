/*
 * Opens the picture picker for the evaluation page, or posts a warning when no cover info has been
 * loaded.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PhotoPickClickListener implements View.OnClickListener {
   final WeShopEvaluationView view;

   public PhotoPickClickListener(WeShopEvaluationView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View v) {
      // Only the first cover info is sent, and it must be Serializable or the cast throws.
      if(WeShopEvaluationView.getCoverInfos(this.view).size() > 0) {
         Intent intent = new Intent(WeShopEvaluationView.getActivity(this.view), BaseActivity.class);
         ActionItem item = new ActionItem();
         item.type = 200007;
         intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(this.view).get(0));
         intent.putExtra("ActionItem", item);
         intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.view));
         // Request code 60234 is the one EvaluationActivityResultListener checks for the returned
         // pictures.
         WeShopEvaluationView.getActivity(this.view).startActivityForResult(intent,  60234);
      } else {
         WeShopEvaluationView.getHandler(this.view).post(new ShowWarningRunnable(this));
      }

   }
}
