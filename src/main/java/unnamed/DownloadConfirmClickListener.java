/*
 * Positive-button listener for the download prompt: it hands the requested URL to whatever app
 * handles ACTION_VIEW, so the download happens outside this app.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadConfirmClickListener implements DialogInterface.OnClickListener {
    private DownloadStartListener adapterHolder;

    private String url;

    DownloadConfirmClickListener(DownloadStartListener adapterHolder, String url) {
        this.adapterHolder = adapterHolder;
        this.url = url;
    }

    /**
     * If no installed app can view the URL, startActivity throws ActivityNotFoundException, and
     * nothing here catches it.
     */
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        adapterHolder.main.startActivity(intent);
    }
}
