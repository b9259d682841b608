/*
 * Carries a non-success LoadResult from ModulePageLoadRunnable onto the handler's thread. It
 * passes the result, with the page's activity, to the view's display method.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.ModulePageView;

//----------------------------------------------------------------------------------------------------

final class ModulePageResultRunnable implements Runnable {
	private LoadResult result;
	private ModulePageLoadRunnable owner;

//----------------------------------------------------------------------------------------------------

	ModulePageResultRunnable(ModulePageLoadRunnable owner, LoadResult result) {
		this.owner = owner;
		this.result = result;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final void run() {
		// owner.view is read when run executes, so it is the view of the load runnable that posted
		// this.
		owner.view.display(ModulePageView.getActivity(owner.view),
				this.result);
	}
}

//----------------------------------------------------------------------------------------------------
