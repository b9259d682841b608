/*
 * Home entry handler: hides the menu bar and brings the main activity back to the top of the task.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.main;

final class MenuBarHomeClickListener implements View.OnClickListener {

    private MenuBarAdapter adapter;

    MenuBarHomeClickListener (MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick (View view)
    {
        adapter.m_menu_bar.hide();

        Intent intent = new Intent (adapter.m_activity, main.class);
        // If main is already on the stack, CLEAR_TOP with SINGLE_TOP finishes the activities above
        // it and hands it this intent instead of creating a new instance.
        intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags (Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.m_activity.startActivity (intent);
    }
}
