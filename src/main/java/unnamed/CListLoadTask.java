/*
 * Fetches one page for the view's url, page and params on a background thread, passing a page size
 * of 50, and reports back to the view.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListView;

//通用的概要列表讀取程式
public final class CListLoadTask implements Runnable {
  final CListView listView;
  
  public CListLoadTask(CListView listView) {
    this.listView = listView;
  }
  
  public final void run() {
    CListView.setLoading(listView, true);
      
    try {
      CListView.setRefreshing(listView, false);
      CListView.setResult(listView, AppHelper.fetchList(CListView.getActivity(listView), CListView.getUrl(listView), "", CListView.getPage(listView), 50, CListView.getParams(listView)));
      // A failure flagged in the result is shown by CListResultRunnable on the view's handler, and
      // success goes to CListView.notifyLoaded.
      if (!CListView.getData(listView).result.success) {
        final LoadResult r = CListView.getData(listView).result;
        final String t = CListView.getData(listView).result.message;
        
        CListView.getHandler(listView).post(new CListResultRunnable(this, r, t));
      } else {
        CListView.notifyLoaded(listView);
      }
      
    } catch (Exception e) {
      // A thrown exception clears the loading flag and posts the retry dialog.
      CListView.setLoading(listView, false);
      CListView.getHandler(listView).post(new CListErrorRunnable(this, e));
    }
  }
}
