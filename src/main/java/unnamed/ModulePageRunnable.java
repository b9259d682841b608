/*
 * Applies the startup info's module page to the web view. It sets the background color and starts
 * a background image load when these are given, then binds the page through the module loader.
 * Only if binding succeeds are the web view and footer shown, the splash views hidden and loading
 * marked done.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.main;

public final class ModulePageRunnable implements Runnable {
	private main main;
	public ModulePageRunnable(main main) {
		this.main = main;
	}
	public final void run() {
        // A color of 0 is treated as unset, so fully transparent black cannot be applied.
        if (main.getStartupInfo(main).modulePage.bgColor != 0) {
        	main.getWebView(main).setBackgroundColor(
        			main.getStartupInfo(main).modulePage.bgColor);
        }

        // A null or empty image name skips the background load.
        if (main.getStartupInfo(main).modulePage.bgImage != null && !main.getStartupInfo(main).modulePage.bgImage.equals("")) {
        	new BackgroundLoader(main, main.getWebView(main),
        			main.getStartupInfo(main).modulePage.bgImage).execute();

        }

        AppHelper.log("addModulePage          1");
        boolean loaded;

        loaded = main.getModuleLoader(main).bind(
        		main.getStartupInfo(main).modulePage);

        if (loaded) {
            main.getWebView(main).setVisibility(View.VISIBLE);
            main.findViewById(R.id.splash).setVisibility(View.GONE);
            main.findViewById(R.id.logoview).setVisibility(View.GONE);
            main.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
            main.findViewById(R.id.catall).setVisibility(View.VISIBLE);
            main.setContentLoaded(true);
            main.setLoading(main, false);
        }
	}
}
