/*
 * Background job that fetches the current page of a CListGridImgTxtView's list and stores the
 * result on the grid. It then branches on the outcome. A failure reported in the result is posted
 * to the UI handler as a GridPostTask, and success goes to onLoadSuccess. Any exception dismisses
 * the progress dialog, clears the loading flag and posts a GridErrorDialog.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

public final class GridLoadTask implements Runnable {

	final CListGridImgTxtView grid;

	public GridLoadTask(final CListGridImgTxtView grid) {
		this.grid = grid;
	}

	@Override
	public final void run() {
		CListGridImgTxtView.setLoading(grid, true);
		try {
			CListGridImgTxtView.setData(
					grid,
					AppHelper.fetchList(CListGridImgTxtView.getActivity(grid),
							CListGridImgTxtView.getUrl(grid), "", CListGridImgTxtView.getPage(grid),
							0, CListGridImgTxtView.getParams(grid)));
			// The first-load flag is cleared as soon as fetchList returns, whether or not the
			// result reports success.
			CListGridImgTxtView.setFirstLoad(grid, false);
			if (!CListGridImgTxtView.getData(grid).result.success) {
				final LoadResult result = CListGridImgTxtView.getData(grid).result;
				final String text = CListGridImgTxtView.getData(grid).result.message;
				CListGridImgTxtView.getUiHandler(grid).post(new GridPostTask(this, result, text));
			} else
				CListGridImgTxtView.onLoadSuccess(grid);
		} catch (final Exception e) {
			// On this path the progress dialog and loading flag are reset here, before the error
			// dialog is posted.
			CListGridImgTxtView.getProgressDialog(grid).dismiss();
			CListGridImgTxtView.setLoading(grid, false);
			CListGridImgTxtView.getUiHandler(grid).post(new GridErrorDialog(this, e));
		}
	}

}
