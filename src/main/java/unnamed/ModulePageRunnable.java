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
        // A background color of 0 is treated as unset and keeps the WebView's existing color.
        if (main.getPageData(main).config.backgroundColor != 0) {
        	main.getWebView(main).setBackgroundColor(
        			main.getPageData(main).config.backgroundColor);
        }

        // The background loader runs only for a non-null, non-empty module URL.
        if (main.getPageData(main).config.moduleUrl != null && !main.getPageData(main).config.moduleUrl.equals("")) {
        	new BackgroundLoader(main, main.getWebView(main),
        			main.getPageData(main).config.moduleUrl).execute(new Object[0]);

        }

        ImageLoader.log("addModulePage          1");
        boolean loaded;

        // The splash is hidden and content revealed only when the module loader reports success.
        loaded = main.getModuleLoader(main).load(
        		main.getPageData(main).config);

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
