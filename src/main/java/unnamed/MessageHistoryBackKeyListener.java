package unnamed;

import android.view.KeyEvent;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

public final class MessageHistoryBackKeyListener implements KeyListener
{
 public MessageHistoryBackKeyListener(WeShopMessageHistroyListView listView)
 {
  super();
  this.listView = listView;
 }
 
 private WeShopMessageHistroyListView listView;
 
 @Override
 public final void onKeyDown(int code)
 {
  // Only the back key sets the activity result to 60235. Other codes are ignored.
  if (code == KeyEvent.KEYCODE_BACK)
  {
   WeShopMessageHistroyListView.getBaseActivity(this.listView).setResult(60235);
  }
 }
}
