/*
 * Fetches the shopping cart in the background behind a cancelable spinner, then shows the cart.
 * mode picks the outcome: 0 starts BaseActivity with the cart and the action item's fields as
 * extras, and 1 starts it for a result. A negative mode builds a WeShopCartView inside container
 * instead. The spinner appears as soon as the task is constructed, and onPostExecute dismisses it
 * on every path.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.LayoutRelative;
import com.zenvevan.www.client1305663.view.WeShopCartView;

public final class CartLaunchTask extends AsyncTask {
   private Context context;
   private ActionItem item;
   private ProgressDialog progressDialog;
   private CartResult result;
   private int mode;
   private InnerItem innerItem;
   private LayoutRelative container;
   private RelativeLayout.LayoutParams layoutParams;
   private Intent intent;

   public CartLaunchTask(final Context context, final ActionItem item, final int mode, final InnerItem innerItem,
         final LayoutRelative container, final RelativeLayout.LayoutParams layoutParams) {
      this.context = context;
      this.item = item;
      this.mode = mode;
      this.innerItem = innerItem;
      this.container = container;
      this.layoutParams = layoutParams;

      // The dialog is shown from the constructor, so the context must be able to host a dialog
      // when the task is built.
      progressDialog = new ProgressDialog(context);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      progressDialog.setMessage(context.getString(R.string.loadingstring1));
      progressDialog.setCancelable(true);
      progressDialog.setCanceledOnTouchOutside(true);
      progressDialog.show();
   }

   @Override
   protected final Object doInBackground(final Object[] params) {
      return loadShopCart();
   }

   private final CartResult loadShopCart() {
      try {
         result = AppHelper.fetchCart(context);
      } catch (final Exception ex) {
         ex.printStackTrace();
         // Dismissing here closes the spinner as soon as the load fails.
         progressDialog.dismiss();
         ActionLauncher.showError((Activity) context, ex.getMessage(), null);
      }
      return result;
   }

   @Override
   protected final void onPostExecute(final Object input) {
      final CartResult result = (CartResult) input;
      if (result == null || !result.status.success) {
         // a failed load has already been reported by loadShopCart
         if (result != null) {
            ActionLauncher.showError((Activity) context, result.status.message, result.status);
         }
      } else {
         if (mode >= 0) {
            intent = new Intent(context, BaseActivity.class);
            intent.putExtra("ShopCartListInfo", this.result);
            intent.putExtra("ActionItem", item);
            intent.putExtra("ZID", item.zid);
            intent.putExtra("ActionID", item.actionId);
            intent.putExtra("SourceID", item.sourceId);
            intent.putExtra("ActionParam", item.actionParam);
            intent.putExtra("InnerItem", innerItem);

            // setFlags replaces the intent's flags, so NO_HISTORY becomes the only flag.
            if (!item.keepHistory) {
               intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }

            // Any mode above 1 builds the intent but starts nothing; mode 1 needs context to be an
            // Activity.
            if (mode == 0) {
               context.startActivity(intent);
            } else if (mode == 1) {
               ((Activity) context).startActivityForResult(intent, 60234);
            }
         } else {
            // A negative mode embeds the cart view with the given layoutParams, and init needs
            // context to be a BaseActivity.
            final WeShopCartView cartView = new WeShopCartView(context);
            cartView.setLayoutParams(layoutParams);
            cartView.init((BaseActivity) context, this.result);
            container.addView(cartView);
         }
      }
      progressDialog.dismiss();
      super.onPostExecute(input);
   }
}
