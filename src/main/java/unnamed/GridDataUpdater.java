/*
 * Runnable that merges a finished grid load into a CListGridImgTxtView. The grid holds two lists,
 * text items and image entries; on a refresh both are cleared, and otherwise a trailing loading
 * placeholder is removed from each. It then shows either the content or the empty state and
 * appends the newly loaded items or entries. For page 1 it creates a new adapter, and for later
 * pages it updates the existing one. Finally it clears the loading flag, reports list info to the
 * activity and dismisses the progress dialog.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridDataUpdater implements Runnable {

	private CListGridImgTxtView grid;

	public GridDataUpdater(final CListGridImgTxtView grid) {
		this.grid = grid;
	}

	@Override
	public final void run() {
		// 任务刷新
		if (CListGridImgTxtView.isRefresh(grid)) {
			// 在重新加载时清空数据
			CListGridImgTxtView.getItems(grid).clear();
			// A refresh starts both lists from empty, so the appends below hold only the page that
			// was just loaded.
			CListGridImgTxtView.getEntries(grid).clear();
		} else {
			// 如果末项为"加载中..."项
			if (CListGridImgTxtView.getItems(grid).size() > 0
					&& CListGridImgTxtView.getItems(grid)
							.get(CListGridImgTxtView.getItems(grid).size() - 1) instanceof GridItem) {
				// 移除"加载中..."项
				CListGridImgTxtView.getItems(grid).remove(CListGridImgTxtView.getItems(grid).size() - 1);
				// When pageCount is 1, the adapter is given the trimmed list and notified here, so
				// the removed placeholder disappears at once.
				if (CListGridImgTxtView.getPageCount(grid) == 1) {
					// 刷新适配器数据
					final CListGridAdapter adapter = (CListGridAdapter) CListGridImgTxtView.getGridView(grid).getAdapter();
					adapter.items = CListGridImgTxtView.getItems(grid);
					adapter.notifyDataSetChanged();
				}
			}
			// 如果末项为"加载中..."项
			if (CListGridImgTxtView.getEntries(grid).size() > 0
					&& CListGridImgTxtView.getEntries(grid)
							.get(CListGridImgTxtView.getEntries(grid).size() - 1) instanceof LoadingEntry) {
				// 移除"加载中..."项
				CListGridImgTxtView.getEntries(grid).remove(CListGridImgTxtView.getEntries(grid).size() - 1);
				// Same handling as for the items list, but with the image adapter and the entries
				// list.
				if (CListGridImgTxtView.getPageCount(grid) == 1) {
					// 刷新适配器数据
					final CListGridImageAdapter adapter = (CListGridImageAdapter) CListGridImgTxtView.getGridView(grid).getAdapter();
					adapter.items = CListGridImgTxtView.getEntries(grid);
					adapter.notifyDataSetChanged();
				}
			}
		}
		// This check runs before this load's items are appended, so it reflects the lists as they
		// stood after clearing or trimming.
		if (CListGridImgTxtView.getItems(grid).size() > 0
				|| CListGridImgTxtView.getEntries(grid).size() > 0) {
			CListGridImgTxtView.showContent(grid, CListGridImgTxtView.getData(grid).labels);
		} else {
			grid.showEmpty(CListGridImgTxtView.getData(grid).labels);
		}
		// 追加新加载的项
		if (CListGridImgTxtView.getData(grid).items.size() > 0) {
			// Text items take priority: entries are appended only when the loaded data has no
			// items.
			for (final ListItem item : (ArrayList<ListItem>) CListGridImgTxtView.getData(grid).items) {
				CListGridImgTxtView.getItems(grid).add(item);
			}
			// Pages after the first reuse the current adapter; any exception from the cast or the
			// update is ignored, and the grid keeps what it showed before.
			if (CListGridImgTxtView.getPage(grid) > 1) {
				try {
					final CListGridAdapter adapter = (CListGridAdapter) CListGridImgTxtView.getGridView(grid).getAdapter();
					adapter.items = CListGridImgTxtView.getItems(grid);
					adapter.notifyDataSetChanged();
				} catch (final Exception e) {

				}
			} else {
				// 加载第一页数据
				CListGridImgTxtView.getGridView(grid).setAdapter(
						new CListGridAdapter(grid, CListGridImgTxtView.getActivity(grid)));
			}
		} else if (CListGridImgTxtView.getData(grid).entries.size() > 0) {
			for (final Entry item : (ArrayList<Entry>) CListGridImgTxtView.getData(grid).entries) {
				CListGridImgTxtView.getEntries(grid).add(item);
			}
			// Same page-1 versus later-page split as above, but for image entries and
			// CListGridImageAdapter.
			if (CListGridImgTxtView.getPage(grid) > 1) {
				try {
					final CListGridImageAdapter adapter = (CListGridImageAdapter) CListGridImgTxtView.getGridView(grid).getAdapter();
					adapter.items = CListGridImgTxtView.getEntries(grid);
					adapter.notifyDataSetChanged();
				} catch (final Exception e) {

				}
			} else {
				// 加载第一页数据
				CListGridImgTxtView.getGridView(grid).setAdapter(
						new CListGridImageAdapter(grid, CListGridImgTxtView.getActivity(grid)));
			}
		}
		// These three steps run on every path through this method, including when the loaded data
		// has neither items nor entries.
		CListGridImgTxtView.setLoading(grid, false);
		CListGridImgTxtView.getActivity(grid).showListInfo(CListGridImgTxtView.getData(grid));
		CListGridImgTxtView.getProgressDialog(grid).dismiss();
	}

}
