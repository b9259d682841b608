/*
 * Click handler for the loaded launch icon. When the task holds at least one item, it cancels the
 * scheduled hiding of the launch view, hides that view at once and opens the first item.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.main;

final class IconClickListener implements View.OnClickListener {

    private IconLoadTask task;

    IconClickListener(IconLoadTask iconLoadTask) {
        task = iconLoadTask;
    }

    public final void onClick(View v) {

        if (task.items.size() > 0) {
            main.getHandler(task.activity).removeCallbacks(
                            main.getHideLaunchRunnable(task.activity));

            main.getLaunchView(task.activity).setVisibility(View.GONE);
            ActionLauncher.launch(task.activity, (ActionItem)task.items.get(0), null);
        }
    }
}
