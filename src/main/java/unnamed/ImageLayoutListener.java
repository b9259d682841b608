/*
 * On every global layout pass, sizes the goods picture to the first description picture's aspect
 * ratio at the view's current width.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class ImageLayoutListener
    implements ViewTreeObserver.OnGlobalLayoutListener
{

    private WeShopDetailPageView view;

    public ImageLayoutListener(WeShopDetailPageView weshopdetailpageview)
    {
        view = weshopdetailpageview;
    }

    @Override
    public final void onGlobalLayout()
    {
        // FIT_XY stretches the image to the view, and the height set below keeps that stretch
        // proportional: an 800 x 600 picture in a 400-wide view gets height 600 * 400 / 800 = 300.
        WeShopDetailPageView.getGoodPicImage(view).setScaleType(ImageView.ScaleType.FIT_XY);
        // Keep the aspect ratio of the first picture at the current width
        WeShopDetailPageView.getGoodPicImage(view).getLayoutParams().height = WeShopDetailPageView.getGoodsInfo(view).description.pictures.get(0).height * WeShopDetailPageView.getGoodPicImage(view).getWidth() / WeShopDetailPageView.getGoodsInfo(view).description.pictures.get(0).width;
    }
}
