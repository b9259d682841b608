/*
 * Shows the launch view in the startup info's background colour and schedules the hide-launch
 * runnable after launch.duration milliseconds; IconClickListener cancels that same runnable when
 * the icon is tapped first.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.main;

final class ShowLaunchRunnable implements Runnable {

    private StartupLoader owner;

    ShowLaunchRunnable(StartupLoader startupLoader) {
        owner = startupLoader;
    }

    public final void run() {
        main.getLaunchView(owner.activity).setBackgroundColor(
                main.getStartupInfo(owner.activity).launch.backgroundColor);

        main.getLaunchView(owner.activity).setVisibility(View.VISIBLE);

        main.getHandler(owner.activity).postDelayed(
                main.getHideLaunchRunnable(owner.activity),
                main.getStartupInfo(owner.activity).launch.duration);
    }
}
