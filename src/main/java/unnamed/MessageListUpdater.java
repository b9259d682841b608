/*
 * Merges a newly loaded page of messages into the message list view's shared list. It removes a
 * trailing placeholder and appends the result's items. When more pages remain it adds an empty
 * message as a new placeholder. It then either refreshes the existing adapter or, for the first
 * page, builds a new adapter and attaches it to the list view.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class MessageListUpdater implements Runnable {

    public MessageListUpdater(WeShopMessageLastListView messageView) {
        view = messageView;
    }

    @Override
    public final void run() {
        // Drop the trailing "load more" placeholder (userId == 0) before appending the new page.
        if (WeShopMessageLastListView.getMessages(view).size() > 0 && ((ChatMessage)WeShopMessageLastListView.getMessages(view).get(WeShopMessageLastListView.getMessages(view).size() - 1)).userId == 0L)
        {
            // The adapter is notified right away, so the removal shows even when the new page
            // turns out empty.
            WeShopMessageLastListView.getMessages(view).remove(WeShopMessageLastListView.getMessages(view).size() - 1);
            WeShopMessageLastListView.getAdapter(view).notifyDataSetChanged();
        }
        // An empty page stops here: no placeholder is re-added and the adapter is not rebuilt.
        if (WeShopMessageLastListView.getResult(view).items.size() > 0) {
            for (Iterator iterator = WeShopMessageLastListView.getResult(view).items.iterator(); iterator.hasNext(); WeShopMessageLastListView.getMessages(view).add((ChatMessage)iterator.next()));
            // On page 2 of 3 a placeholder is appended; on page 3 of 3 none is, so the list ends
            // with real messages.
            if (WeShopMessageLastListView.getPageIndex(view) < WeShopMessageLastListView.getPageCount(view)) {
                ChatMessage message = new ChatMessage();
                WeShopMessageLastListView.getMessages(view).add(message);
            }
            // Later pages reuse the current adapter; page 1 or lower replaces it, so a reloaded
            // list is shown from its start.
            if (WeShopMessageLastListView.getPageIndex(view) > 1)
                WeShopMessageLastListView.getAdapter(view).notifyDataSetChanged();
            else {
                WeShopMessageLastListView.setMessageAdapter(view, new MessageListAdapter(view, WeShopMessageLastListView.getActivity(view)));
                WeShopMessageLastListView.getListView(view).setAdapter(WeShopMessageLastListView.getAdapter(view));
            }
        }
    }

    private WeShopMessageLastListView view;
}
