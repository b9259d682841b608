package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopMyOrderView;

/**
 * Click handler for the "load more" row of the order list.
 */
final class OrderRetryClickListener implements android.view.View.OnClickListener {

    OrderRetryClickListener(OrderListAdapter orderAdapter) {
        adapter = orderAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The spinner is shown before the load starts, and each click starts a new thread.
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        WeShopMyOrderView.prepareLoad(adapter.listView);
        (new Thread(WeShopMyOrderView.getLoadTask(adapter.listView))).start();
    }

    private OrderListAdapter adapter;
}
