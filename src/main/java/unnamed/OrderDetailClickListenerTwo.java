/*
 * Second order detail click handler, with the same behaviour. It stores one ActionItem when
 * created and launches it through the page's activity on every click.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopOrderDetailPage;

public final class OrderDetailClickListenerTwo implements android.view.View.OnClickListener {
    //订单详情视图点击监听器2
    private WeShopOrderDetailPage page;
    private ActionItem actionItem;
    public OrderDetailClickListenerTwo(WeShopOrderDetailPage weshoporderdetailpage, ActionItem actionitem) {
        super();
        page = weshoporderdetailpage;
        actionItem = actionitem;
    }

    public void onClick(View view) {
        ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), actionItem, null);
    }
}
