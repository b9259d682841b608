/*
 * Close-button listener for web alert dialogs; it does nothing, so the button only dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class ChromeAlertClickListener implements DialogInterface.OnClickListener {
    ChromeAlertClickListener(MainWebChromeClient adapter) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
