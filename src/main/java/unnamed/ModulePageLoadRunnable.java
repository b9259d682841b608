package unnamed;

import com.zenvevan.www.client1305663.view.ModulePageView;

//----------------------------------------------------------------------------------------------------

public final class ModulePageLoadRunnable implements Runnable {
	/**
	 * Loads page data off the UI thread. The field is package-visible so the result and error
	 * runnables can reach the view.
	 */
	final ModulePageView view;

//----------------------------------------------------------------------------------------------------

	public ModulePageLoadRunnable(ModulePageView view) {
		this.view = view;
	}
	
//----------------------------------------------------------------------------------------------------

	@Override
	public final void run() {
		try {
			// A load already in progress makes this call return at once.
			if (ModulePageView.isLoading(view)) {
				return;
			}
			ModulePageView.setLoading(view, true);
			ModulePageView.setResult(view, ImageLoader.load(ModulePageView.getActivity(view),
					ModulePageView.getPageId(view), ModulePageView.getPageType(view)));
			// Non-empty results are posted to the handler, and loading stays set on that path.
			if (!ModulePageView.getPageData(view).result.empty) {
				LoadResult result = ModulePageView.getPageData(view).result;
				ModulePageView.getHandler(view).post(new ModulePageResultRunnable(this, result));
			} else  {
				ModulePageView.handleEmptyResult(view);
				ModulePageView.getLoadingDialog(view).dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Loading is cleared before the error is posted, so a retry is not skipped by the
			// check above.
			ModulePageView.setLoading(view, false);
			ModulePageView.getLoadingDialog(view).dismiss();
			ModulePageView.getErrorHandler(view).post(new ModulePageErrorRunnable(this, e));
		}
	}
}

//----------------------------------------------------------------------------------------------------
