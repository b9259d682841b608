package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

/**
 * On finish, sets the activity result to 60235, the same value MessageHistoryBackKeyListener uses.
 */
public final class FinishResultListener implements ExitListener
{
 public FinishResultListener(WeShopMessageHistroyListView listView)
 {
  super();
  this.listView = listView;
 }
 
 private WeShopMessageHistroyListView listView;
 
 @Override
 public final void onExit()
 {
  WeShopMessageHistroyListView.getBaseActivity(this.listView).setResult(60235);
 }
}
