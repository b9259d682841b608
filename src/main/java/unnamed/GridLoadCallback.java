package unnamed;

import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

public final class GridLoadCallback implements LoadCallback {

	private CListGridImgTxtView grid;

	public GridLoadCallback(final CListGridImgTxtView grid) {
		this.grid = grid;
	}

	/**
	 * 触发"加载更多"
	 */
	@Override
	public final void loadMore() {
		// Hands off to the grid's own load-more handling.
		CListGridImgTxtView.loadMore(grid);
	}

}
