/*
 * Bridges RefreshCallback to the module page. refresh redraws the view through
 * ModulePageView.refresh, without fetching the page again as the load callbacks do.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.ModulePageView;

//----------------------------------------------------------------------------------------------------

public final class ModulePageRefreshCallback implements RefreshCallback {

	private ModulePageView view;

//----------------------------------------------------------------------------------------------------
	
	public ModulePageRefreshCallback(ModulePageView view) {
		this.view = view;
	}
	
//----------------------------------------------------------------------------------------------------

	@Override
	public final void refresh() {
		// Uses the view passed at construction; no network access happens here.
		ModulePageView.refresh(view);
	}

}

//----------------------------------------------------------------------------------------------------
