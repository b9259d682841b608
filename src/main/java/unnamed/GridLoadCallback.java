package unnamed;

import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

public final class GridLoadCallback implements LoadCallback {

	private CListGridImgTxtView grid;

	public GridLoadCallback(final CListGridImgTxtView grid) {
		this.grid = grid;
	}

	/**
	 * 重新加载列表
	 */
	@Override
	public final void onRefresh() {
		// A page opened from here asked for a reload: the grid loads again from page 1.
		CListGridImgTxtView.startLoading(grid);
	}

}
