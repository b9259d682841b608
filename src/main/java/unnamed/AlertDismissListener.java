/*
 * Button listener for the JavaScript alert dialog; it keeps no reference and its click handler is
 * empty.
 */
package unnamed;

import android.content.DialogInterface;

final class AlertDismissListener implements DialogInterface.OnClickListener {
    AlertDismissListener(HtmlModeFileChooserClient client)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
