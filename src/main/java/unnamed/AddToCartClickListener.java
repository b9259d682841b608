/*
 * Handles the add-to-cart tap on the goods detail page. When a required sku or sub-sku choice is
 * missing, it either reveals the parameter panel or shows a toast, depending on the view's
 * expanded flag. Goods without any sku also get the panel when that flag is set. Otherwise it
 * shows the loading dialog and runs AddToCartRunnable on a new thread, which reads the selection
 * back from the view.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class AddToCartClickListener
    implements android.view.View.OnClickListener
{

    final WeShopDetailPageView view;

    public AddToCartClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        view = weshopdetailpageview;
    }

    @Override
    public final void onClick(View view1)
    {
        // A choice is missing when the goods define sku options but the sku index is still -1, or
        // define sub-sku options but the sub-sku index is -1.
        if ((WeShopDetailPageView.getGoodsInfo(view).detail.hasSku && WeShopDetailPageView.getSelectedSkuIndex(view) == -1) || (WeShopDetailPageView.getGoodsInfo(view).detail.hasSubSku && WeShopDetailPageView.getSelectedSubSkuIndex(view) == -1))
        {
            if (WeShopDetailPageView.getExpanded(view))
            {
                WeShopDetailPageView.getParamContainer(view).setVisibility(View.VISIBLE);
                // setRotation exists only from API 11, so older devices show the panel without
                // turning the expand image.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    WeShopDetailPageView.getExpandImage(view).setRotation(180F);
                }
                (new SlideAnimationTask(view)).execute(new Integer[] {
                    Integer.valueOf(Math.abs(WeShopDetailPageView.getParamContainer(view).getHeight())), Integer.valueOf(15)
                });
                return;
            } else
            {
                Toast.makeText(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getActivity(view).getResources().getString(com.zenvevan.www.client1305663.R.string.selectsku), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (!WeShopDetailPageView.getGoodsInfo(view).detail.hasSku && !WeShopDetailPageView.getGoodsInfo(view).detail.hasSubSku && WeShopDetailPageView.getExpanded(view))
        {
            WeShopDetailPageView.getParamContainer(view).setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                WeShopDetailPageView.getExpandImage(view).setRotation(180F);
            }
            (new SlideAnimationTask(view)).execute(new Integer[] {
                Integer.valueOf(Math.abs(WeShopDetailPageView.getParamContainer(view).getHeight())), Integer.valueOf(15)
            });
            return;
        } else
        {
            // AddToCartRunnable dismisses this dialog on every path, including failures.
            WeShopDetailPageView.getLoadingDialog(view).show();
            (new Thread(new AddToCartRunnable(this))).start();
            return;
        }
    }
}
