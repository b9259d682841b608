/*
 * Fetches the receiver-address list for the address view's activity and, on success with hasMore
 * set, stores it in the view and refreshes the list. A failed result shows its message in a
 * dialog. A thrown exception is only printed, which leaves the list and screen as they were.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressMgtView;

public final class AddressLoadTask
  implements Runnable
{
  private WeShopReceiverAddressMgtView addressView;

  public AddressLoadTask(WeShopReceiverAddressMgtView weShopReceiverAddressMgtView)
  {
    this.addressView = weShopReceiverAddressMgtView;
  }

  public final void run()
  {
    try
    {
      final ReceiverList data = AppHelper.fetchReceiverAddress((Context)WeShopReceiverAddressMgtView.getActivity(addressView));
      // A success without hasMore changes nothing, so the old list stays on screen.
      if (data.result.success)
      {
        if (data.hasMore)
        {
          WeShopReceiverAddressMgtView.setAddressData(addressView, data);
          WeShopReceiverAddressMgtView.refreshList(addressView);
        }
      }
      else
      {
        // On a server failure, the status message is shown in a dialog, on the UI thread since
        // this runs on a worker thread.
        WeShopReceiverAddressMgtView.getActivity(addressView).runOnUiThread(new Runnable()
        {
          public void run()
          {
            new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(addressView)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(data.result.message).setNeutralButton(R.string.close, new AddressErrorDismissListener(AddressLoadTask.this)).show();
          }
        });
      }
    }
    catch (Exception e)
    {
      // No dialog appears on this path, unlike the failed-result path.
      e.printStackTrace();
    }
  }
}
