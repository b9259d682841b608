package unnamed;

import com.zenvevan.www.client1305663.view.ModulePageView;

//----------------------------------------------------------------------------------------------------

public final class ModulePageLoadCallback implements LoadCallback {

	private ModulePageView view;

//----------------------------------------------------------------------------------------------------
	
	public ModulePageLoadCallback(ModulePageView view) {
		this.view = view;
	}
	
//----------------------------------------------------------------------------------------------------

	@Override
	public final void onLoad() {
		// A completed load only ends the page's loading state. The result is not touched here.
		ModulePageView.finishLoading(view);
	}

}

//----------------------------------------------------------------------------------------------------
