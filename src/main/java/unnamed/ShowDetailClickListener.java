/*
 * Runs the goods' detailAction through ActionLauncher on the detail view's activity when tapped.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class ShowDetailClickListener
    implements android.view.View.OnClickListener
{

    private WeShopDetailPageView view;

    public ShowDetailClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getGoodsInfo(view).detailAction, null);
    }
}
