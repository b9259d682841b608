/*
 * Opens the second stat's link through ActionLauncher in the bind runnable's activity, reading the
 * link from info at click time.
 */
package unnamed;

import android.view.View;

final class PersonDetailSecondLinkListener
        implements View.OnClickListener {
    private PersonDetailBindRunnable outer;
    private PersonDetailInfo data;

    PersonDetailSecondLinkListener(PersonDetailBindRunnable o, PersonDetailInfo item) {
        this.outer = o;
        this.data = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(this.outer.activity, this.data.stat2.link, null);
    }
}
