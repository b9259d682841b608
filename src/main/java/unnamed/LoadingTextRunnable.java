/*
 * Sets the launch screen's status text to the loadicon string, followed by the given name in
 * quotes and an ellipsis; it updates a view, so it must run on the UI thread.
 */
package unnamed;

import android.widget.TextView;

import com.zenvevan.www.client1305663.R;

final class LoadingTextRunnable implements Runnable {

    private StartupLoader owner;
    private String text;

    LoadingTextRunnable(StartupLoader startupLoader, String string) {
        owner = startupLoader;
        text = string;
    }

    public final void run() {
        ((TextView) owner.activity
                .findViewById(R.id.launchtxt)).setText(
                owner.activity.getString(R.string.loadicon)
                + "\"" + text + "\"...");
    }
}
