/*
 * Refreshes the detail page. Online, it runs a DetailPageLoadTask; offline, it runs only a
 * CartCountTask. Both tasks get the activity, the handler and the cart count text. On newer
 * platforms both run on one static executor shared by every instance and never shut down.
 */
package unnamed;

import android.os.Build;

import com.zenvevan.www.client1305663.MyApplication;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DetailLoadStarter implements RefreshCallback {
   private WeShopDetailPageView detailView;
   private static final Executor SHARED_EXECUTOR = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());

   public DetailLoadStarter(WeShopDetailPageView view) {
      this.detailView = view;
   }

   @Override
   public final void refresh() {
      // MyApplication.offline is a static flag that is read on every refresh.
      if(!MyApplication.offline) {
         DetailPageLoadTask loadTask = new DetailPageLoadTask(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getHandler(this.detailView), WeShopDetailPageView.getCartCountText(this.detailView));
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // With an unbounded queue, the pool never grows past its 3 core threads. One pool is
            // shared by all calls.
            loadTask.executeOnExecutor(SHARED_EXECUTOR);
         } else {
            // On older platforms, execute() leaves the choice of thread to the task's own default.
            loadTask.execute();
         }
      } else {
         CartCountTask countTask = new CartCountTask(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getHandler(this.detailView), WeShopDetailPageView.getCartCountText(this.detailView));
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            countTask.executeOnExecutor(SHARED_EXECUTOR);
         } else {
            countTask.execute();
         }
      }

   }
}
