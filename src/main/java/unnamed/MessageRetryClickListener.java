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
        // The spinner is shown at once, before the background load starts.
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        // nextPage runs on this thread before the worker is started, and every click starts a
        // new thread.
        WeShopMessageLastListView.nextPage(adapter.listView);
        (new Thread(WeShopMessageLastListView.getLoadRunnable(adapter.listView))).start();
    }

    private MessageListAdapter adapter;
}
