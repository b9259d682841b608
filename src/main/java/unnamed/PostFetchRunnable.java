/*
 * Runs on the grid's handler after a fetch whose result reports failure, and asks the grid view to
 * show its action dialog for that result, using the grid's activity.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class PostFetchRunnable implements Runnable {
	private LoadResult item;
	private String text;
	private ContentFetchTask task;

	PostFetchRunnable(ContentFetchTask task, LoadResult section, String text) {
		this.task = task;
		item = section;
		this.text = text;
	}

	public final void run()
	{
		this.task.gridView.showActionDialog(CListGridView.getActivity(this.task.gridView), this.item);
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", this.text);
		list.add(map);
	}
}
