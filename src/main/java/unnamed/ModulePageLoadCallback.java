/*
 * Bridges the LoadCallback interface to the module page. onRefresh calls ModulePageView.reload for
 * the view given at construction, with the same effect as ModulePageUpdateCallback.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.ModulePageView;

//----------------------------------------------------------------------------------------------------

public final class ModulePageLoadCallback implements LoadCallback {

	/**
	 * Held for the callback's lifetime, so the view stays reachable as long as this callback is.
	 */
	private ModulePageView view;

//----------------------------------------------------------------------------------------------------
	
	public ModulePageLoadCallback(ModulePageView view) {
		this.view = view;
	}
	
//----------------------------------------------------------------------------------------------------

	@Override
	public final void onRefresh() {
		// A page opened from here asked for a refresh: the page is fetched again.
		ModulePageView.reload(view);
	}

}

//----------------------------------------------------------------------------------------------------
