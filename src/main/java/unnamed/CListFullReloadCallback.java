/*
 * Load callback that answers onRefresh by reloading the list of the view it was built with through
 * CListFullView.reload.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListFullView;

public final class
CListFullReloadCallback implements LoadCallback
{
    private CListFullView view;

    public CListFullReloadCallback (CListFullView view) {
        this.view = view;
    }

    public final void onRefresh () {
        CListFullView.reload (view);
    }
}
