/*
 * Runs on the thread that SaveAddressClickListener starts after the form passes validation, and
 * chooses its path from the view's modify flag. An add returns result 10003 with the new id, and
 * an edit returns 10001, which AddressEditResultListener consumes. A failure posts
 * SaveAddressErrorRunnable or SaveResultErrorRunnable, or a toast on an exception, and in each of
 * these cases the screen stays open.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

/**
 * Saves the receiver info, then finishes the screen with the saved info as its result. A new
 * address goes through a direct request; an edited one goes through AppHelper.saveAddress.
 */
final class SaveAddressTask implements Runnable
{
    final SaveAddressClickListener clickListener;

    SaveAddressTask(SaveAddressClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void run()
    {
        try
        {
            if (!WeShopReceiverAddressAddView.isModify(clickListener.addView))
            {
                BaseActivity activity = WeShopReceiverAddressAddView.getActivity(clickListener.addView);
                ReceiverInfo recvInfo = WeShopReceiverAddressAddView.getReceiverInfo(clickListener.addView);
                // The query carries the three area ids, the URL-encoded text fields, the phone
                // fields, the default flag and then ServerConfig's common parameters. For example,
                // ids 1, 2 and 3 give "?Province=1&City=2&District=3&postCode=..." after the base
                // URL and page path.
                String apiUrl = ServerConfig.baseUrl(activity, "") +
                        "/weshop/user/WsReceiverAdd." + ServerConfig.pageExt + "?Province=" + recvInfo.provinceId + "&City="
                        + recvInfo.cityId
                        + "&District="
                        + recvInfo.districtId
                        + "&postCode="
                        + URLEncoder.encode(recvInfo.postCode)
                        + "&address="
                        + URLEncoder.encode(recvInfo.address)
                        + "&receiverName="
                        + URLEncoder.encode(recvInfo.receiverName)
                        + "&mobileNumber="
                        + URLEncoder.encode(recvInfo.mobileNumber)
                        + "&areaCode="
                        + recvInfo.areaCode
                        + "&phoneNumber=" + recvInfo.phoneNumber
                        + "&phoneExt=" + recvInfo.phoneExt
                        + "&IsDefault=" + recvInfo.isDefault
                        + ServerConfig.commonParams(activity);
                // The ReceiverAddResponse constructor parses the raw reply and supplies both the
                // success flag and the new id read below.
                ReceiverAddResponse response =
                        new ReceiverAddResponse(HttpClient.request(activity, apiUrl, 0, true, false));
                if (response.result.success)
                {
                    Intent intent = new Intent();
                    // The server-assigned id is written into the shared receiver info before it
                    // goes into the intent, so the caller receives the saved record together with
                    // its id.
                    WeShopReceiverAddressAddView.getReceiverInfo(clickListener.addView).id = response.id;
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(clickListener.addView));
                    WeShopReceiverAddressAddView.getActivity(clickListener.addView).setResult(10003, intent);
                    WeShopReceiverAddressAddView.getActivity(clickListener.addView).finish();
                }
                else
                {
                    WeShopReceiverAddressAddView.getUiHandler(clickListener.addView).post(new SaveAddressErrorRunnable(this, response));
                }
            }
            else
            {
                // An edit sends the whole receiver info without building a URL here, and the id it
                // already holds is left unchanged.
                OperationResult result = AppHelper.saveAddress(WeShopReceiverAddressAddView.getActivity(clickListener.addView), WeShopReceiverAddressAddView.getReceiverInfo(clickListener.addView));
                if (result.success)
                {
                    Intent intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(clickListener.addView));
                    WeShopReceiverAddressAddView.getActivity(clickListener.addView).setResult(10001, intent);
                    WeShopReceiverAddressAddView.getActivity(clickListener.addView).finish();
                }
                else
                {
                    WeShopReceiverAddressAddView.getUiHandler(clickListener.addView).post(new SaveResultErrorRunnable(this, result));
                }
            }
            // Dismissed on every path. On an exception the screen stays open, the error is logged
            // and a message is shown.
            clickListener.addView.dialog.dismiss();
        }
        catch (Exception e)
        {
            // The dialog is dismissed here as well, because an exception thrown earlier skips the
            // dismiss at the end of the try.
            clickListener.addView.dialog.dismiss();
            e.printStackTrace();
            // The toast is posted to the view's handler because this code runs on the worker
            // thread.
            WeShopReceiverAddressAddView.getUiHandler(clickListener.addView).post(new Runnable()
            {
                public void run()
                {
                    Toast.makeText(WeShopReceiverAddressAddView.getActivity(clickListener.addView), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
