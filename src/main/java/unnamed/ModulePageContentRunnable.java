/*
 * Shows a fetched module page in one of two ways. When the page data carries HTML, it hides the
 * native content view and loads that HTML into the web view. Otherwise it shows the content view,
 * applies the background color and image, binds the data through the presenter and clears the
 * loading flag. Either way, the view is refreshed at the end.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.ModulePageView;

//----------------------------------------------------------------------------------------------------

public final class ModulePageContentRunnable implements Runnable {
	private ModulePageView view;

//----------------------------------------------------------------------------------------------------
	
	public ModulePageContentRunnable(ModulePageView view) {
		this.view = view;
	}
	
//----------------------------------------------------------------------------------------------------

	@Override
	public final void run() {
		// orgHtml must not be null. An empty string selects native content.
		if (!ModulePageView.getPageData(view).orgHtml.equals("")) {
			ModulePageView.getContentView(view).setVisibility(View.GONE);
			ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
			// The HTML is loaded against the server's base URL so relative links resolve. The
			// loading flag is cleared later, when ModulePageWebViewClient sees the page finish.
			ModulePageView.getWebView(view).loadDataWithBaseURL(ServerConfig.baseUrl(ModulePageView.getActivity(view), ""),
					ModulePageView.getPageData(view).orgHtml, "text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(view).setVisibility(View.GONE);
			ModulePageView.getContentView(view).setVisibility(View.VISIBLE);

			// Zero means no color was set, so the layout's own background stays.
			if (ModulePageView.getPageData(view).bgColor != 0) {
				ModulePageView.getContentView(view).setBackgroundColor(ModulePageView.getPageData(view).bgColor);
			}
			
			if (ModulePageView.getPageData(view).bgImage != null && !ModulePageView.getPageData(view).bgImage.equals("")) {
				new BackgroundLoader(ModulePageView.getActivity(view), ModulePageView.getContentView(view), ModulePageView.getPageData(view).bgImage).execute();
			}

			ModulePageView.getPresenter(view).bind(ModulePageView.getPageData(view));
			ModulePageView.setLoading(view, false);
		}
		ModulePageView.refresh(view);
	}
}

//----------------------------------------------------------------------------------------------------
