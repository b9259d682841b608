/*
 * Carries a LoadResult from a DetailLoadTask to the thread it is posted to. It hands the result to
 * the detail view's display method together with that view's activity.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CommodityDetailPageView;

//----------------------------------------------------------------------------------------------------

final class CommodityDetailResultRunnable implements Runnable {
	private LoadResult result;
	private DetailLoadTask owner;

//----------------------------------------------------------------------------------------------------

	CommodityDetailResultRunnable(DetailLoadTask owner, LoadResult result) {
		this.owner = owner;
		this.result = result;
	}

//----------------------------------------------------------------------------------------------------

	@Override
	public final void run() {
		// The activity is looked up from the view when run executes, not captured when the
		// runnable is built.
		owner.view.display(CommodityDetailPageView.getActivity(owner.view),
				this.result);
	}
}

//----------------------------------------------------------------------------------------------------
