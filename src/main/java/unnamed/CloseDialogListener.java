package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListView;

final class CloseDialogListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable3 owner;

    CloseDialogListener(ErrorDialogRunnable3 errordialogrunnable3) {
        owner = errordialogrunnable3;
    }

    /**
     * Close finishes the whole activity, not just the dialog.
     */
    public final void onClick(DialogInterface dialog, int which) {
        CListView.getActivity(owner.outer.listView)
                .finish();
    }
}
