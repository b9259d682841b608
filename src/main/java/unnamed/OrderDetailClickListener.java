/*
 * Click handler for order detail views. It stores one ActionItem when created and launches it
 * through the page's activity on each click. The view argument is not used.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopOrderDetailPage;

public final class OrderDetailClickListener implements android.view.View.OnClickListener {
    //订单详情视图点击监听器
    private WeShopOrderDetailPage page;
    private ActionItem actionItem;
    public OrderDetailClickListener(WeShopOrderDetailPage weshoporderdetailpage, ActionItem actionitem) {
        super();
        page = weshoporderdetailpage;
        actionItem = actionitem;
    }

    public void onClick(View view) {
        ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), actionItem, null);
    }
}
