package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.main;

final class RetryListener implements DialogInterface.OnClickListener {

    private ErrorDialogRunnable dialog;

    RetryListener(ErrorDialogRunnable errorDialogRunnable) {
        dialog = errorDialogRunnable;
    }

    public final void onClick(DialogInterface dialog, int view) {
        ImageLoader.log("loadContent Start 4");
        main.setLoading(this.dialog.task.activity, true);
        new Thread(main.getLoadRunnable(this.dialog.task.activity)).start();
    }
}
