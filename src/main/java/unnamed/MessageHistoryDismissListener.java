/*
 * Dialog button listener that closes its dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

public final class MessageHistoryDismissListener implements DialogInterface.OnClickListener
{
 public MessageHistoryDismissListener(WeShopMessageHistroyListView listView)
 {
  super();
 }
 
 @Override
 public final void onClick(DialogInterface dialog, int which)
 {
  dialog.dismiss();
 }
}
