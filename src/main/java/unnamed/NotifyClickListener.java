/*
 * Dialog button handler for an update notice. It stores the notice's id and date under
 * NotifyLastID and NotifyLastCheckDate, then opens the notice's URL with an ACTION_VIEW intent if
 * one is given.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenvevan.www.client1305663.main;

final class NotifyClickListener implements DialogInterface.OnClickListener {

    private UpdateNoticeDialog info;

    NotifyClickListener(UpdateNoticeDialog updateNoticeDialog) {
        info = updateNoticeDialog;
    }

    public final void onClick(DialogInterface dialog, int view) {

        main.getPrefs(info.startup.activity).putString("NotifyLastID", info.newId);
        main.getPrefs(info.startup.activity).putString("NotifyLastCheckDate", info.date);

        // The preferences are written before this check, so a notice without a URL is still
        // recorded as seen.
        if (info.url.equals("")) return;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.url));
        info.startup.activity.startActivity(intent);
    }
}
