/*
 * Click handler for an order detail button. It launches the ActionItem at index 1 of the page's
 * order detail actions, through the page's activity.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopOrderDetailPage;

public final class OrderDetailButtonListener implements android.view.View.OnClickListener {
    //订单详情中按钮监听
    private WeShopOrderDetailPage page;
    public OrderDetailButtonListener(WeShopOrderDetailPage weshoporderdetailpage) {
        super();
        page = weshoporderdetailpage;
    }

    public void onClick(View view) {
        ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), (ActionItem)WeShopOrderDetailPage.getOrderDetail(page).actions.get(1), null);
    }
}
