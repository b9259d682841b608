/*
 * Dialog button handler that marks the given activity's result as cancelled; it neither finishes
 * the activity nor dismisses anything itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.main;

public final class CancelListener implements
        DialogInterface.OnClickListener {

    public CancelListener(main activity) {
        super();
        this.activity = activity;
    }

    private main activity;

    public final void onClick(
            DialogInterface dialog,
            int view) {
            activity.setResult(Activity.RESULT_CANCELED);
    }
}
