/*
 * Sends the phone code request for the entered number off the UI thread and reports only failures
 * back to the login view.
 */
package unnamed;

import java.net.URLEncoder;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopLoginView;

final class SendCodeRunnable
    implements Runnable
{

    final SendCodeClickListener owner;

    SendCodeRunnable(SendCodeClickListener listener)
    {
        owner = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity activity = WeShopLoginView.getActivity(owner.view);
            String phone = WeShopLoginView.getPhoneInput(owner.view).getText().toString();
            // The phone text is URL-encoded as UTF-8 so characters such as + or spaces survive in
            // the query.
            String url = (new StringBuilder()).append(ServerConfig.baseUrl(activity, "")).append("/weshop/login/WsUserLoginSendPhoneCode.").append(ServerConfig.pageExt).append("?phone=").append(URLEncoder.encode(phone, "UTF-8")).append(ServerConfig.commonParams(activity)).toString();
            // Only the StatusInfo object of the reply is read.
            LoadResult result = new LoadResult(HttpClient.request(activity, url, 0, true, false).getJsonObject("StatusInfo"));
            // A successful status shows nothing; the countdown started by the click is the only
            // feedback.
            if (!result.success)
            {
                WeShopLoginView.getHandler(owner.view).post(new SendCodeResultRunnable(this, result));
                return;
            }
        }
        catch (Exception exception)
        {
            // Network or parsing errors are only printed; the user sees no message.
            exception.printStackTrace();
        }
    }
}
