/*
 * Opens an enabled action button's link from the person detail header through ActionLauncher, in
 * the bind runnable's activity.
 */
package unnamed;

import android.view.View;

final class PersonDetailActionClickListener
        implements View.OnClickListener {
    private PersonDetailBindRunnable outer;
    private ActionButtonData data;

    PersonDetailActionClickListener(PersonDetailBindRunnable o, ActionButtonData item) {
        this.outer = o;
        this.data = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(this.outer.activity, this.data.link, null);
    }
}
