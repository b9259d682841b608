/*
 * Negative button of the person detail error dialog. It finishes the page view's activity instead
 * of retrying the load.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.PersonDetailPageView;

final class ErrorDismissListener
        implements DialogInterface.OnClickListener {
    private PersonDetailErrorRunnable holder;

    ErrorDismissListener(PersonDetailErrorRunnable h) {
        this.holder = h;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(this.holder.outer.view).finish();
    }
}
