/*
 * Opens the photo list's more link through ActionLauncher. It is only attached when moreLink is
 * non-null.
 */
package unnamed;

import android.view.View;

final class PersonDetailMoreClickListener
        implements View.OnClickListener {
    private PersonDetailBindRunnable outer;
    private PhotoListData data;

    PersonDetailMoreClickListener(PersonDetailBindRunnable o, PhotoListData item) {
        this.outer = o;
        this.data = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(this.outer.activity, this.data.moreLink, null);
    }
}
