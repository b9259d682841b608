/*
 * Runs on the view's handler after a load whose result reports failure: it hands the result to the
 * view's showResult and replaces the list with a single row showing the message text.
 */
package unnamed;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class CListResultRunnable implements Runnable {
    private LoadResult result;
    private String text;
    private CListLoadTask outer;

    CListResultRunnable(CListLoadTask cListLoadTask, LoadResult r, String t) {
        outer = cListLoadTask;
        result = r;
        text = t;
    }

    public final void run() {
        outer.listView.showResult(CListView.getActivity(outer.listView), result);

        // The one-row list is a single map keyed "text", bound to the loadingtext view of the
        // listresultitem layout.
        ArrayList array = new ArrayList();
        HashMap item = new HashMap();
        item.put("text", text);
        array.add(item);

        ResultListAdapter adapter = new ResultListAdapter(CListView.getActivity(
                outer.listView), array, R.layout.listresultitem,
                new String[] {"text"}, new int[] {R.id.loadingtext});
        CListView.getListView(outer.listView).setAdapter(adapter);
    }
}
