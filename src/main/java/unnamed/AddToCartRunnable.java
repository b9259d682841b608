/*
 * Sends the add-to-cart request off the UI thread and reports back through the detail view's
 * handler. It needs a logged-in user, reads goods id, chosen sku id and quantity from the view,
 * and builds the request URL from ServerConfig.
 */
package unnamed;

import android.widget.Toast;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

final class AddToCartRunnable
    implements Runnable
{

    final AddToCartClickListener owner;

    AddToCartRunnable(AddToCartClickListener addtocartclicklistener)
    {
        owner = addtocartclicklistener;
    }

    @Override
    public final void run()
    {
        try
        {
            // When ensureLoggedIn returns false nothing is sent, but the loading dialog is still
            // dismissed below.
            if (WeShopDetailPageView.ensureLoggedIn(owner.view))
            {
                BaseActivity baseactivity = WeShopDetailPageView.getActivity(owner.view);
                long goodsId = WeShopDetailPageView.getGoodsId(owner.view);
                // This value is the chosen sku id that SkuOptionClickListener stores through
                // setLastLoadTime, or -1 when no sub-sku is chosen.
                long skuId = WeShopDetailPageView.getLastLoadTime(owner.view);
                int num = WeShopDetailPageView.getRangeView(owner.view).getValue();
                // Goods 42, sku 7 and quantity 2 give
                // .../weshop/order/WsShopCartAdd.<pageExt>?ItemID=42&SkuId=7&Num=2 followed by the
                // common parameters.
                String url = (new StringBuilder()).append(ServerConfig.baseUrl(baseactivity, "")).append("/weshop/order/WsShopCartAdd.").append(ServerConfig.pageExt).append("?ItemID=").append(goodsId).append("&SkuId=").append(skuId).append("&Num=").append(num).append(ServerConfig.commonParams(baseactivity)).toString();
                final CartAddResult cartAddResult = new CartAddResult(HttpClient.request(baseactivity, url, 0, true, false));
                if (cartAddResult.status.success)
                {
                    // A successful reply with a count of zero or less updates nothing and shows no
                    // toast.
                    if (cartAddResult.cartCount > 0)
                    {
                        WeShopDetailPageView.getHandler(owner.view).post(new AddToCartResultRunnable(this, cartAddResult));
                    }
                } else
                {
                    // Toasts have to be shown on the UI thread
                    WeShopDetailPageView.getHandler(owner.view).post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Toast.makeText(WeShopDetailPageView.getActivity(owner.view), cartAddResult.status.message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
            WeShopDetailPageView.getLoadingDialog(owner.view).dismiss();
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            WeShopDetailPageView.getLoadingDialog(owner.view).dismiss();
            // String.valueOf turns a null exception message into the text "null", so the toast
            // always gets a string.
            final String message = String.valueOf(exception.getMessage());
            WeShopDetailPageView.getHandler(owner.view).post(new Runnable()
            {
                @Override
                public void run()
                {
                    Toast.makeText(WeShopDetailPageView.getActivity(owner.view), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
