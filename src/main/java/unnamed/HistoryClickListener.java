/*
 * Click listener whose onClick takes no action; its constructor keeps nothing.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

public final class HistoryClickListener implements View.OnClickListener
{
 public HistoryClickListener(WeShopMessageHistroyListView listView)
 {
  super();
 }
 
 @Override
 public final void onClick(View view)
 {
 }
}
