/*
 * RefreshCallback that answers refresh by calling CListFullView.refreshView on the view it was
 * built with.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListFullView;

public final class
CListFullResumeCallback implements RefreshCallback
{
    private CListFullView view;

    public CListFullResumeCallback (CListFullView view) {
        this.view = view;
    }

    public final void refresh () {
        CListFullView.refreshView (view);
    }
}
