/*
 * Merges a finished load into the view's lists, and because it changes adapters and views, Android
 * needs it run on the UI thread. The reset flag decides whether old rows are cleared or kept; when
 * they are kept, a trailing "see more" header left by the last page is removed first. The new
 * result fills either the item list with a FeedListAdapter or the entry list with a
 * CListFullAdapter, and a fresh header is appended when more pages remain. It ends by refreshing
 * the view and clearing the loading flag.
 */
package unnamed;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListFullView;

import java.util.ArrayList;

/**
 * 更新 list view 的项目
 * 
 */

public final class
ListUpdateTask implements Runnable
{
    private CListFullView view;

    public ListUpdateTask (CListFullView view) {
        this.view = view;
    }

    public final void run ()
    {
        // A reset load starts from an empty list, so both the item and the entry list are cleared.
        if (CListFullView.isReset(view))
        {
            CListFullView.getItems(view).clear();
            CListFullView.getEntries(view).clear();
        }
        else
        {
            // When appending, the old "see more" header is dropped so it does not end up in the
            // middle of the list once new rows follow it.
            if ((CListFullView.getItems(view).size() > 0) &&
                (CListFullView.getItems(view).get(CListFullView.getItems(view).size()-1) instanceof HeaderItem)) {
                CListFullView.getItems(view).remove (CListFullView.getItems(view).size()-1);
                // With a single page the adapter is refreshed at once; the cast expects the list's
                // current adapter to be a FeedListAdapter.
                if (CListFullView.getPageCount(view) == 1) {
                    FeedListAdapter adapter =
                        (FeedListAdapter)CListFullView.getListView(view).getAdapter();
                    adapter.items = CListFullView.getItems(view);
                    adapter.notifyDataSetChanged();
                }
            }

            // The same trailing-header removal for the entry list, which uses HeaderEntry and
            // CListFullAdapter instead.
            if ((CListFullView.getEntries(view).size() > 0) &&
                (CListFullView.getEntries(view).get(CListFullView.getEntries(view).size()-1) instanceof HeaderEntry)) {
                CListFullView.getEntries(view).remove (CListFullView.getEntries(view).size()-1);
                if (CListFullView.getPageCount(view) == 1) {
                    CListFullAdapter adapter =
                        (CListFullAdapter)CListFullView.getListView(view).getAdapter();
                    adapter.items = CListFullView.getEntries(view);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Items are checked before entries, so a result carrying both only fills the item list.
        if (CListFullView.getResult(view).items.size() > 0) {
            for (ListItem item : (ArrayList<ListItem>)CListFullView.getResult(view).items) {
                CListFullView.getItems(view).add (item);
            }
            // Example: with totalPages 3, page 1 appends the "see more" header, while page 3
            // appends none.
            if (CListFullView.getResult(view).pageInfo.totalPages >
                CListFullView.getPage(view))
                CListFullView.getItems(view).add (
                    new HeaderItem(
                        CListFullView.getActivity(view).
                            getString(R.string.seemore)));

            // Page 1 gets a new adapter built from the view; later pages reuse the existing
            // adapter and only swap in the grown list, with any exception there caught.
            if (CListFullView.getPage(view) > 1) {
                try {
                    FeedListAdapter adapter =
                        (FeedListAdapter)CListFullView.getListView(view).getAdapter();
                    adapter.items = CListFullView.getItems(view);
                    adapter.notifyDataSetChanged();
                }
                catch (Exception e) {
                }
            }
            else
                CListFullView.getListView(view).setAdapter(
                    new FeedListAdapter(view, CListFullView.getActivity(view)));
        }
        else if (CListFullView.getResult(view).entries.size() > 0) {
            for (Entry entry : (ArrayList<Entry>)CListFullView.getResult(view).entries) {
                CListFullView.getEntries(view).add (entry);
            }
            if (CListFullView.getResult(view).pageInfo.totalPages >
                CListFullView.getPage(view)) {
                CListFullView.getEntries(view).add (
                    new HeaderEntry (
                        CListFullView.getActivity(view).
                            getString(R.string.seemore)));
            }

            // Later entry pages update the existing CListFullAdapter in place, while page 1
            // installs a new one.
            if (CListFullView.getPage(view) > 1) {
                try {
                    CListFullAdapter adapter =
                        (CListFullAdapter)CListFullView.getListView(view).getAdapter();
                    adapter.items = CListFullView.getEntries(view);
                    adapter.notifyDataSetChanged();
                }
                catch (Exception e) {
                }
            }
            else 
                CListFullView.getListView(view).setAdapter(
                    new CListFullAdapter(view, CListFullView.getActivity(view)));
        }

        CListFullView.refreshView (view);

        // The loading flag is cleared last, so the scroll listener can start the next page only
        // after the new rows are in place.
        CListFullView.setLoading (view, false);
    }
}
