package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopMessageLastListView;

/**
 * Click handler for the "load more" row of the message list.
 */
final class MessageRetryClickListener implements android.view.View.OnClickListener {

    MessageRetryClickListener(MessageListAdapter v) {
        adapter = v;
    }

    @Override
    public final void onClick(View view) {
        // A tap while a page loads starts nothing; otherwise the spinner is shown at once, before
        // the background load starts.
        if (WeShopMessageLastListView.isLoading(adapter.listView))
            return;
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        // nextPage runs on this thread before the worker is started, and the load is marked here
        // too.
        WeShopMessageLastListView.nextPage(adapter.listView);
        WeShopMessageLastListView.setLoading(adapter.listView, true);
        (new Thread(WeShopMessageLastListView.getLoadRunnable(adapter.listView))).start();
    }

    private MessageListAdapter adapter;
}
