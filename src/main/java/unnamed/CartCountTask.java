/*
 * Loads the shopping cart's item count in the background and shows it in a badge view.
 * doInBackground builds the request URL and parses the reply into result. onPostExecute then
 * either reports a failure or hands the display to CartCountUpdater through the handler. countView
 * and result are package-visible because CartCountUpdater reads them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

public final class CartCountTask extends AsyncTask {

   private Context context;
   private Handler handler;
   TextView countView;
   CartListResult result;

   @Override
   protected final Object doInBackground(final Object[] params) {
      return loadCount();
   }

   private final CartListResult loadCount() {
      try {
         final StringBuilder builder = new StringBuilder();
         // The URL is the base address, then the cart list path with the configured page
         // extension, then the common query parameters.
         builder.append(ServerConfig.baseUrl(context, ""));
         builder.append("/weshop/order/WsShopCartListSimple.");
         builder.append(ServerConfig.pageExt);
         builder.append("?");
         builder.append(ServerConfig.commonParams(context));
         final String contentText = HttpClient.requestText(context, builder.toString(), 0, true, false);
         result = new CartListResult(contentText);
      } catch (final Exception ex) {
         ex.printStackTrace();
         // On failure result stays null, which tells onPostExecute that the error has already been
         // shown.
         ActionLauncher.showError((Activity) context, ex.getMessage(), null);
      }
      return result;
   }

   @Override
   protected final void onPostExecute(final Object input) {
      final CartListResult result = (CartListResult) input;
      if (result == null || !result.status.success) {
         // a failed load has already been reported by loadCount
         if (result != null) {
            ActionLauncher.showError((Activity) context, result.status.message, result.status);
         }
      } else {
         // A count of zero or less hides the badge instead of showing 0.
         if (this.result.count > 0) {
            handler.post(new CartCountUpdater(this));
         } else {
            countView.setVisibility(View.GONE);
         }
      }
      super.onPostExecute(input);
   }

   public CartCountTask(final Context context, final Handler handler, final TextView countView) {
      this.context = context;
      this.handler = handler;
      this.countView = countView;
   }

}
