package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

/**
 * A dialog button that only dismisses the dialog. The constructor argument is not kept.
 */
public final class DismissDialogListener3 implements DialogInterface.OnClickListener
{
 public DismissDialogListener3(WeShopMessageHistroyListView p1)
 {
  super();
 }
 
 @Override
 public final void onClick(DialogInterface dialog, int which)
 {
  dialog.dismiss();
 }
}
