/*
 * Closes the load-error dialog from AddressLoadTask when its close button is pressed; the task
 * argument is unused.
 */
package unnamed;

import android.content.DialogInterface;

final class AddressErrorDismissListener
  implements DialogInterface.OnClickListener
{
  AddressErrorDismissListener(AddressLoadTask addressLoadTask)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
