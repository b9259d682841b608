/*
 * Click handler for ordinary menu-bar items: it hides the bar, then launches the bound ActionItem
 * in the adapter's activity with ActionLauncher.
 */
package unnamed;

import android.view.View;

final class MenuBarItemClickListener implements View.OnClickListener {

    private MenuBarAdapter adapter;
    private ActionItem item;

    MenuBarItemClickListener (MenuBarAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick (View view)
    {
        adapter.m_menu_bar.hide();

        ActionLauncher.launch (adapter.m_activity, item, null);
    }
}
