/*
 * Runnable posted to the grid's UI handler when a load returns an unsuccessful result; it passes
 * that result, with the grid's activity, to the grid's showResult.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridPostTask implements Runnable {

	private LoadResult result;

	private String text;

	private GridLoadTask task;

	GridPostTask(final GridLoadTask task, final LoadResult result,
			final String text) {
		this.task = task;
		this.result = result;
		this.text = text;
	}

	@Override
	public final void run() {
		task.grid.showResult(CListGridImgTxtView.getActivity(task.grid), result);
		final ArrayList list = new ArrayList();
		final HashMap map = new HashMap();
		map.put("text", text);
		list.add(map);
	}

}
