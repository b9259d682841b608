/*
 * A second LoadCallback bridge for the module page. onRefresh calls ModulePageView.reload on the
 * view given at construction, the same action as ModulePageLoadCallback.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.ModulePageView;

//----------------------------------------------------------------------------------------------------

public final class ModulePageUpdateCallback implements LoadCallback {

	/**
	 * Kept for the callback's lifetime; each onRefresh goes to this same view.
	 */
	private ModulePageView view;

//----------------------------------------------------------------------------------------------------
	
	public ModulePageUpdateCallback(ModulePageView view) {
		this.view = view;
	}
	
//----------------------------------------------------------------------------------------------------

	@Override
	public final void onRefresh() {
		// Same as ModulePageLoadCallback: the page is fetched again.
		ModulePageView.reload(view);
	}

}

//----------------------------------------------------------------------------------------------------
