package unnamed;

import android.content.DialogInterface;

final class CloseAppListener implements DialogInterface.OnClickListener {

    private ErrorDialogRunnable dialog;

    CloseAppListener(ErrorDialogRunnable errorDialogRunnable) {
        dialog = errorDialogRunnable;
    }

    public final void onClick(DialogInterface dialog, int view) {
        this.dialog.task.activity.finish();
    }
}
