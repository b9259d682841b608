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
        // A tap while a page loads starts nothing; otherwise the spinner is shown and the load is
        // marked here, before its thread starts.
        if (WeShopMyOrderView.isLoading(adapter.listView))
            return;
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        WeShopMyOrderView.prepareLoad(adapter.listView);
        WeShopMyOrderView.setLoading(adapter.listView, true);
        (new Thread(WeShopMyOrderView.getLoadTask(adapter.listView))).start();
    }

    private OrderListAdapter adapter;
}
