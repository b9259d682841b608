/*
 * Load callback that reloads the given view through CListFullView.reload and keeps no other state.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListFullView;

/**
 * Performs the same reload as CListFullReloadCallback.
 */
public final class
ListEmptyCallbackAlt implements LoadCallback
{
    private CListFullView view;

    public ListEmptyCallbackAlt (CListFullView view) {
        this.view = view;
    }

    public final void onRefresh () {
        CListFullView.reload (view);
    }
}
