/*
 * Retry button of the person detail error dialog. It runs PersonDetailLoadTask again on a new
 * thread and shows the loading dialog, which that task dismisses on success or on an exception.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener
        implements DialogInterface.OnClickListener {
    private PersonDetailErrorRunnable holder;

    PersonDetailErrorRetryListener(PersonDetailErrorRunnable h) {
        this.holder = h;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(PersonDetailPageView.getLoadTask(this.holder.outer.view)).start();
        PersonDetailPageView.getLoadingDialog(this.holder.outer.view).show();
    }
}
