/*
 * Posted by StartupLoader as its first step to show the first loading message in the launch text
 * view.
 */
package unnamed;

import android.widget.TextView;

import com.zenvevan.www.client1305663.R;

final class LaunchTextUpdater implements Runnable {
    private StartupLoader startup;
    LaunchTextUpdater(StartupLoader startup) {
        this.startup = startup;
    }
    public final void run() {
        ((TextView)startup.activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring1);
    }
}
