/*
 * Shows a failed load. It passes the status to the view's showResult, then replaces the list's
 * adapter with a single row holding the result's message.
 */
package unnamed;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListResultRunnable implements Runnable {

    private CListFullLoadTask task;
    private LoadResult status;
    private String message;

    ListResultRunnable (CListFullLoadTask task, LoadResult status, String message) {
        this.task = task;
        this.status = status;
        this.message = message;
    }

    public final void run () {
        task.view.showResult (status);
        // The row is one map keyed "text". The from/to arrays bind that key to R.id.loadingtext in
        // listresultitem, so a message such as "timeout" becomes the row's text.
        ArrayList items = new ArrayList();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put ("text", message);
        items.add (map);
        ResultListAdapter notice = new ResultListAdapter (
                                 CListFullView.getActivity(task.view),
                                 items,
                                 R.layout.listresultitem,
                                 new String[] {"text"},
                                 new int[] {R.id.loadingtext});
        // Setting a new adapter drops the rows shown before, so only the message row remains
        // visible.
        CListFullView.getListView(task.view).setAdapter (notice);
    }
}
