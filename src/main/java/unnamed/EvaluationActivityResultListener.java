/*
 * Handles the return from the photo picker started with request code 60234. When the result code
 * is 50000, it takes the chosen pictures, shows them in a grid and starts an upload for each
 * picture not yet fully uploaded. With one picture or none, it shows the placeholder instead of
 * the grid.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EvaluationActivityResultListener implements ResultHandler {
   private WeShopEvaluationView view;

   public EvaluationActivityResultListener(WeShopEvaluationView view) {
      this.view = view;
   }

   @Override
   public final void onResult(int requestCode, int resultCode, Intent data) {
      // When both codes match, data must be non-null, since its extra is read with no check.
      if(requestCode == 60234 && resultCode == 50000) {
         ArrayList pics = data.getParcelableArrayListExtra("SelectedPics");
         // A missing extra keeps the previous selection, which then must itself be non-null for
         // the size check below.
         if(pics != null) {
            WeShopEvaluationView.setSelectedPics(this.view, pics);
         }

         if(WeShopEvaluationView.getSelectedPics(this.view).size() > 1) {
            WeShopEvaluationView.getPlaceholderView(this.view).setVisibility(View.GONE);
            WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.VISIBLE);
            WeShopEvaluationView.setPicAdapter(this.view, new EvaluationAdapter(this.view, WeShopEvaluationView.getSelectedPics(this.view)));
            WeShopEvaluationView.getPicGrid(this.view).setAdapter(WeShopEvaluationView.getAdapter(this.view));
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams)WeShopEvaluationView.getUploadLayout(this.view).getLayoutParams();
            // Places the upload layout under the grid with id gvUpload now that the grid is
            // visible.
            layout.addRule(RelativeLayout.BELOW, R.id.gvUpload);
            WeShopEvaluationView.getUploadLayout(this.view).setLayoutParams(layout);
            // The last adapter position is skipped: a count of 4 checks indices 0, 1 and 2.
            for(int i = 0; i < WeShopEvaluationView.getAdapter(this.view).getCount() - 1; ++i) {
               if(WeShopEvaluationView.getAdapter(this.view).getItemAt(i).progress != 100) {
                  PhotoUploadTask item = new PhotoUploadTask(this.view, i);
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                     // Each upload gets its own pool, which is shut down right after the task is
                     // submitted. Shutdown lets that queued task finish but accepts no more tasks.
                     ThreadPoolExecutor exec = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                     item.executeOnExecutor(exec);
                     exec.shutdown();
                  } else {
                     item.execute();
                  }
               }
            }
         } else {
            WeShopEvaluationView.getPlaceholderView(this.view).setVisibility(View.VISIBLE);
            WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.GONE);
         }
      }

   }
}
