/*
 * Starts loading the next page when the grid is scrolled so that its last row is visible.
 */
package unnamed;

import android.widget.AbsListView;

import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

/**
 * grid滚动监听器
 */
public final class GridScrollListener implements AbsListView.OnScrollListener {

	/**
	 * gridview网格
	 */
	private CListGridImgTxtView grid;

	public GridScrollListener(final CListGridImgTxtView grid) {
		this.grid = grid;
	}

	/**
	 * 滚动到末尾时加载数据
	 */
	@Override
	public final void onScroll(final AbsListView view,
			final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {
		// 滚动到底部读取新数据
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != CListGridImgTxtView.getLastVisibleItem(grid)
				&& CListGridImgTxtView.getPage(grid) < CListGridImgTxtView.getPageCount(grid)
				&& !CListGridImgTxtView.isLoading(grid)) {
			// A load starts only when all five conditions hold: the items do not all fit, the last
			// row is visible, the scroll position differs from the last trigger, more pages
			// remain, and no load is running. For example, with 30 items and 12 visible from row
			// 18 on page 2 of 5 while idle, a load starts. Recording the position and setting the
			// loading flag before the thread starts stops repeated onScroll calls from starting a
			// second load.
			CListGridImgTxtView.setLastVisibleItem(grid, firstVisibleItem);
			CListGridImgTxtView.setLoading(grid, true);
			// With refresh false, GridDataUpdater trims the placeholder and appends the new page
			// instead of clearing both lists.
			CListGridImgTxtView.setRefresh(grid, false);
			CListGridImgTxtView.nextPage(grid);
			CListGridImgTxtView.getProgressDialog(grid).show();
			new Thread(CListGridImgTxtView.getLoadTask(grid)).start();
		}
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view,
			final int scrollState) {
	}
}
