/*
 * Refresh callback for a CListGridImgTxtView: on refresh it asks the grid's activity to show list
 * info for the grid's current data, without starting a load.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

public final class CListGridImgTxtRefreshCallback implements RefreshCallback {

	private CListGridImgTxtView grid; // 网格视图

	public CListGridImgTxtRefreshCallback(final CListGridImgTxtView grid) {
		this.grid = grid;
	}

	/**
	 * 处理刷新事件
	 */
	@Override
	public final void refresh() {
		CListGridImgTxtView.getActivity(grid).showListInfo(CListGridImgTxtView.getData(grid));
	}

}
