/*
 * Closes the error dialogs raised by CityLoadTask, both for failed results and for exceptions; the
 * task argument is unused.
 */
package unnamed;

import android.content.DialogInterface;

final class CityErrorDismissListener
  implements DialogInterface.OnClickListener
{

  CityErrorDismissListener(CityLoadTask cityLoadTask)
  {

  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
