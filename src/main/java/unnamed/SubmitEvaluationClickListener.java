/*
 * Submits an evaluation. It hides the keyboard, refuses with a toast until a rating is set, and
 * otherwise joins the uploaded picture ids and starts SubmitEvaluationTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopEvaluationView;

public final class SubmitEvaluationClickListener implements View.OnClickListener {
   final WeShopEvaluationView view;

   public SubmitEvaluationClickListener(WeShopEvaluationView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View v) {
      WeShopEvaluationView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopEvaluationView.getContentEdit(this.view).getWindowToken(), 0);
      if(!WeShopEvaluationView.isRated(this.view)) {
         Toast.makeText(WeShopEvaluationView.getActivity(this.view), R.string.shopprompt6, Toast.LENGTH_SHORT).show();
      } else {
         String picStr = "";

         // Only the first picture of each upload result is used. Ids "7" and "9" give "7,9," with
         // a trailing comma, and no uploads give "".
         for(int i = 0; i < WeShopEvaluationView.getPicList(this.view).size(); ++i) {
            PictureUploadResult cache = (PictureUploadResult) WeShopEvaluationView.getPicList(this.view).get(i);
            picStr = picStr + ((UploadedPicture) cache.pictures.get(0)).ids + ",";
         }

         Thread thread = new Thread(new SubmitEvaluationTask(this, picStr));
         thread.start();
      }

   }
}
