/*
 * Posted by PersonDetailLoadTask after an exception to show a prompt with the exception's message.
 * Retry runs the load again and close finishes the activity. Any exception while building or
 * showing the dialog is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.view.PersonDetailPageView;

final class PersonDetailErrorRunnable
        implements Runnable {
    final PersonDetailLoadTask outer;
    private Exception exception;

    PersonDetailErrorRunnable(PersonDetailLoadTask t, Exception e) {
        this.outer = t;
        this.exception = e;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(this.outer.view)).setIcon(com.zenvevan.www.client1305663.R.drawable.icon32x32).setTitle(com.zenvevan.www.client1305663.R.string.prompt).setMessage(this.exception.getMessage()).setPositiveButton(com.zenvevan.www.client1305663.R.string.retry, new PersonDetailErrorRetryListener(this)).setNegativeButton(com.zenvevan.www.client1305663.R.string.close, new ErrorDismissListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
