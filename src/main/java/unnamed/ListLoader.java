/*
 * Runs after a page load to merge the fetched data into the view's two lists and bind them. Items
 * fill the left list through CListRowAdapter, and entries fill the right list through
 * CListEntryAdapter. A trailing see-more row is added while more pages remain. Page 1 sets a new
 * adapter, and later pages refresh the existing one in place so the scroll position stays.
 */
package unnamed;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListView;

import java.util.ArrayList;

//負責將資料加入到清單中
public final class ListLoader implements Runnable {
  private CListView view;
  
  public ListLoader(CListView view) {
    this.view = view;
  }
  
  public final void run() {
    // A reset empties both lists. Otherwise the see-more row left by the last page is removed
    // before new rows are appended.
    if (CListView.isReset(view)) {
      CListView.getLeftItems(view).clear();
      CListView.getRightItems(view).clear();
      
    } else {
      if (CListView.getLeftItems(view).size() > 0 && CListView.getLeftItems(view).get(CListView.getLeftItems(view).size() - 1) instanceof TextEntry) {
        CListView.getLeftItems(view).remove(CListView.getLeftItems(view).size() - 1);
        //如果已經建立了清單，那麼就要更新他，更新的時候不會跑回最上面
        if (CListView.getViewType(view) == 1) {
          // When the view type is 1, the current adapter is refreshed at once so the removed row
          // disappears.
          CListRowAdapter adapter = ((CListRowAdapter) CListView.getListView(view).getAdapter());
          adapter.items = CListView.getLeftItems(view);
          adapter.notifyDataSetChanged();
        }
      }
      if (CListView.getRightItems(view).size() > 0 && CListView.getRightItems(view).get(CListView.getRightItems(view).size() - 1) instanceof TextEntryGroup) {
        CListView.getRightItems(view).remove(CListView.getRightItems(view).size() - 1);
        //如果已經建立了清單，那麼就要更新他，更新的時候不會跑回最上面
        if (CListView.getViewType(view) == 1) {
          CListEntryAdapter adapter = ((CListEntryAdapter) CListView.getListView(view).getAdapter());
          adapter.items = CListView.getRightItems(view);
          adapter.notifyDataSetChanged();
        }
      }
    }
    
    // Labels go to setActions when either list already has rows, and to showActions when both are
    // empty.
    if (CListView.getLeftItems(view).size() > 0 || CListView.getRightItems(view).size() > 0) {
      CListView.setActions(view, CListView.getData(view).labels);
    } else {
      view.showActions(CListView.getData(view).labels);
    }
    
    // Items take priority, so entries are added only when the page brings no items.
    if (CListView.getData(view).items.size() > 0) {
      for (ListItem item : (ArrayList<ListItem>) CListView.getData(view).items) {
        CListView.getLeftItems(view).add(item);
      }
      
      // More pages remain when totalPages exceeds the current page. For example, page 2 of 3 adds
      // a see-more row, and page 3 of 3 does not.
      boolean hasMore = CListView.getData(view).pageInfo.totalPages > CListView.getPage(view);
      if (hasMore) {
        //加入一個顯示更多要件
        CListView.getLeftItems(view).add(new TextEntry(CListView.getActivity(view).getString(R.string.seemore)));
      }
      
      // Any exception while updating the current adapter, such as a failed cast, is caught and
      // ignored.
      if (CListView.getPage(view) > 1) {
        //加到清單的尾巴，避免清單回到最上面
        try {
          CListRowAdapter adapter = ((CListRowAdapter) CListView.getListView(view).getAdapter());
          adapter.items = CListView.getLeftItems(view);
          adapter.notifyDataSetChanged();
        } catch (Exception e) {}
      } else {
        CListRowAdapter adapter = new CListRowAdapter(view, CListView.getActivity(view));
        CListView.getListView(view).setAdapter(adapter);
      }
    } else if (CListView.getData(view).entries.size() > 0) {
      for (Entry group : (ArrayList<Entry>) CListView.getData(view).entries) {
        CListView.getRightItems(view).add(group);
      }
      
      boolean hasMore = CListView.getData(view).pageInfo.totalPages > CListView.getPage(view);
      if (hasMore) {
        //加入一個顯示更多要件
        CListView.getRightItems(view).add(new TextEntryGroup(CListView.getActivity(view).getString(R.string.seemore)));
      }
      
      if (CListView.getPage(view) > 1) {
        //加到清單的尾巴，避免清單回到最上面
        try {
          CListEntryAdapter adapter = ((CListEntryAdapter) CListView.getListView(view).getAdapter());
          adapter.items = CListView.getRightItems(view);
          adapter.notifyDataSetChanged();
        } catch (Exception e) {}
      } else {
        CListView.getListView(view).setAdapter(new CListEntryAdapter(view, CListView.getActivity(view)));
      }
    }
    
    // The loading flag is cleared only after the lists are bound, and then the activity receives
    // the loaded data.
    CListView.setLoading(view, false);
    
    CListView.getActivity(view).showListInfo(CListView.getData(view));
  }
}
