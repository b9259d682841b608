/*
 * Handles a pick in a dialog built from a load result. An index below the action count launches
 * that action, and the index just past them starts the load task again on a new thread while isEnd
 * is false. Example: with 3 actions, index 3 loads more.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListView;

//選單上的項目被選時
public final class DialogItemListener implements DialogInterface.OnClickListener {
  private CListView listView;
  private LoadResult result;
  private CharSequence[] items;
  private Context context;
  
  public DialogItemListener(CListView listView, LoadResult s, Context context, CharSequence[] items) {
    this.listView = listView;
    this.result = s;
    this.context = context;
    this.items = items;
  }
  
  public final void onClick(DialogInterface di, int i) {
    if (i < result.actions.size()) {
      ActionLauncher.launch(context, (ActionItem) result.actions.get(i), null);
      
    } else if (i == result.actions.size() && !result.isEnd) {
      //最下面的項目：Loading
      new Thread(CListView.getLoadTask(listView)).start();
    } else {
      CharSequence[] items = this.items;
    }
  }
}
