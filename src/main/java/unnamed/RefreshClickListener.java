/*
 * Refresh entry handler: calls the menu bar's refresher when one is set.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.BaseMenuBar;

final class RefreshClickListener implements View.OnClickListener {

    private MenuBarAdapter adapter;

    RefreshClickListener (MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick (View view)
    {
        BaseMenuBar menubar = adapter.m_menu_bar;

        // With no refresher on the bar the click does nothing.
        if (BaseMenuBar.getRefresher(menubar) != null)
            BaseMenuBar.getRefresher(menubar).refresh();
    }
}
