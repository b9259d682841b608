/*
 * Loads a module page on a background thread. Under a lock on the view, it turns away a second
 * load while one is running, then fetches the page. It either posts the failure status to the
 * handler, or shows the page and dismisses the loading dialog. An exception clears the loading
 * flag, dismisses the dialog and posts an error dialog.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.ModulePageView;

//----------------------------------------------------------------------------------------------------

public final class ModulePageLoadRunnable implements Runnable {
	final ModulePageView view;

//----------------------------------------------------------------------------------------------------

	public ModulePageLoadRunnable(ModulePageView view) {
		this.view = view;
	}
	
//----------------------------------------------------------------------------------------------------

	@Override
	public final void run() {
		try {
			// The check and the set happen together under the lock, so two threads started by
			// retry or load-more cannot both pass.
			synchronized (view) {
				if (ModulePageView.isLoading(view)) {
					return;
				}
				ModulePageView.setLoading(view, true);
			}
			ModulePageView.setResult(view, AppHelper.fetchModulePage(ModulePageView.getActivity(view),
					ModulePageView.getPageId(view), ModulePageView.getPageParam(view)));
			// Failed results are posted to the handler, whose dialog clears loading.
			if (!ModulePageView.getPageData(view).statusInfo.success) {
				LoadResult result = ModulePageView.getPageData(view).statusInfo;
				ModulePageView.getHandler(view).post(new ModulePageResultRunnable(this, result));
			} else  {
				ModulePageView.showPage(view);
				ModulePageView.getLoadingDialog(view).dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
			ModulePageView.setLoading(view, false);
			ModulePageView.getLoadingDialog(view).dismiss();
			ModulePageView.getHandler(view).post(new ModulePageErrorRunnable(this, e));
		}
	}
}

//----------------------------------------------------------------------------------------------------
