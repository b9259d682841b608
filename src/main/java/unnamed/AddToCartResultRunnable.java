/*
 * Runs on the detail view's handler after a successful add-to-cart with a positive cart count,
 * showing the success toast and making the cart count text visible with the new value.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

final class AddToCartResultRunnable
    implements Runnable
{

    private AddToCartRunnable runner;
    private CartAddResult response;

    AddToCartResultRunnable(AddToCartRunnable addtocartrunnable, CartAddResult cartAddResult)
    {
        runner = addtocartrunnable;
        response = cartAddResult;
    }

    @Override
    public final void run()
    {
        Toast.makeText(WeShopDetailPageView.getActivity(runner.owner.view), WeShopDetailPageView.getActivity(runner.owner.view).getResources().getString(com.zenvevan.www.client1305663.R.string.addsuccess), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getCartCountText(runner.owner.view).setVisibility(View.VISIBLE);
        // Appending to a StringBuilder turns the count into a String before setText.
        WeShopDetailPageView.getCartCountText(runner.owner.view).setText((new StringBuilder()).append(response.cartCount).toString());
    }
}
