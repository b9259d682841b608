/*
 * Starts loading the next page when the user scrolls to the bottom of the list. A load needs the
 * last row on screen, a scroll position not handled before, a page below the page count and no
 * load in progress. It then swaps the bottom row's text for its loading indicator, marks the view
 * as loading and runs the load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListFullView;

/*
 * 用于 list view 加载更多项目
 */

public final class
LoadMoreScrollListener implements AbsListView.OnScrollListener
{
    private CListFullView listView;

    public LoadMoreScrollListener (CListFullView view) {
        listView = view;
    }

    public final void onScroll (
        AbsListView view,
        int firstVisibleItem,
        int visibleItemCount,
        int totalItemCount)
    {
        // Example: first 10, visible 5, total 15 gives 10 + 5 == 15, so the last row is shown; a
        // list that fits on screen, with visible equal to total, never triggers.
        boolean should_load =
            ( visibleItemCount < totalItemCount ) &&
            ( firstVisibleItem + visibleItemCount == totalItemCount ) &&
            ( firstVisibleItem != CListFullView.getLastPosition(listView));

        if (should_load)
        {
            // The position is recorded even when no load follows, so repeated scroll events at the
            // same bottom position are ignored.
            CListFullView.setLastPosition (listView, firstVisibleItem);

            // Page must still be below the page count, and isLoading blocks a second load while
            // one is running.
            should_load =
                ( CListFullView.getPage(listView) <
                  CListFullView.getPageCount(listView)
                ) &&
                ( ! CListFullView.isLoading(listView) );

            if (should_load)
            {
                // The last visible child is the bottom row, which must hold the title, summary and
                // loading views.
                View v = view.getChildAt (visibleItemCount - 1);
                // Clearing reset makes ListUpdateTask append the new page instead of clearing the
                // list.
                CListFullView.setReset (listView, false);

                View title =
                    v.findViewById(R.id.title);
                title.setVisibility (View.GONE);
                View summary =
                    v.findViewById(R.id.summary);
                summary.setVisibility (View.GONE);
                View loading =
                    v.findViewById(R.id.loading);
                loading.setVisibility (View.VISIBLE);

                CListFullView.prepareLoad (listView);
                // The flag is set before the thread starts, so scroll events arriving before the
                // task sets it cannot start a second load.
                CListFullView.setLoading (listView, true);
                new Thread(CListFullView.getLoadTask(listView)).start();
            }
        }
    }

    /**
     * Scroll state changes are not used; only the positions passed to onScroll matter.
     */
    public final void onScrollStateChanged (AbsListView view, int scrollState) {
    }
}
