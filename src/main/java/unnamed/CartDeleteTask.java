/*
 * Deletes one cart line on the server from a worker thread, reaching the row and the adapter
 * through ConfirmDeleteListener. The outcome is posted to the cart view's handler so that views
 * change on the main thread: the row fades out on success, and otherwise an update runs with the
 * server response.
 */
package unnamed;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopCartView;

final class CartDeleteTask
        implements Runnable {
    final ConfirmDeleteListener parent;

    CartDeleteTask(ConfirmDeleteListener o) {
        this.parent = o;
    }

    @Override
    public final void run() {
        try {
            // A non-numeric id makes parseLong throw, and the catch then ends the task with
            // nothing posted.
            long cartId = Long.parseLong(new StringBuilder().append(this.parent.outer.item.cartId).toString());
            BaseActivity activity = this.parent.outer.adapter.activity;
            String url = ServerConfig.baseUrl(activity, "") + "/weshop/order/WsShopCartDel." + ServerConfig.pageExt + "?cartid=" + cartId + ServerConfig.commonParams(activity);
            ServerResponse response = new ServerResponse(HttpClient.request(activity, url, 0, true, false));
            if (response.result.success) {
                WeShopCartView.getHandler(this.parent.outer.adapter.cartView).post(new CartFadeOutRunnable(this));
            } else {
                WeShopCartView.getHandler(this.parent.outer.adapter.cartView).post(new ShopCartUpdateRunnable(this, response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
