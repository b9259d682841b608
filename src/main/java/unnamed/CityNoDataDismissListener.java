/*
 * Closes the dialog CityLoadTask shows when a city has no child cities; the task argument is
 * unused.
 */
package unnamed;

import android.content.DialogInterface;

final class CityNoDataDismissListener
  implements DialogInterface.OnClickListener
{

  CityNoDataDismissListener(CityLoadTask cityLoadTask)
  {

  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
