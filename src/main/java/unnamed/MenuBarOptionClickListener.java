/*
 * Option entry handler: hides the menu bar, then opens the activity's options menu.
 */
package unnamed;

import android.view.View;

final class MenuBarOptionClickListener implements View.OnClickListener {

    private MenuBarAdapter adapter;

    MenuBarOptionClickListener (MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick (View view)
    {
        adapter.m_menu_bar.hide();
        adapter.m_activity.openOptionsMenu();
    }
}
