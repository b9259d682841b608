/*
 * Cancel-button listener for the download prompt; it keeps no state and its click handler is
 * empty.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnClickListener {
    DownloadCancelListener(HtmlModeDownloadListener listener)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
