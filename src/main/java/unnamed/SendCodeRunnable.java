package unnamed;

import java.net.URLEncoder;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopLoginView;

/**
 * Requests a login code for the entered phone number off the UI thread.
 */
final class SendCodeRunnable
    implements Runnable
{

    final SendCodeClickListener owner;

    SendCodeRunnable(SendCodeClickListener sendcodeclicklistener)
    {
        owner = sendcodeclicklistener;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity baseactivity = WeShopLoginView.getActivity(owner.view);
            // The number was checked for exactly 11 characters before this thread started.
            String s = WeShopLoginView.getPhoneInput(owner.view).getText().toString();
            String s1 = (new StringBuilder()).append(ServerConfig.baseUrl(baseactivity, "")).append("/weshop/login/WsUserLoginSendPhoneCode.").append(ServerConfig.pageExt).append("?phone=").append(URLEncoder.encode(s, "UTF-8")).append(ServerConfig.commonParams(baseactivity)).toString();
            LoadResult loadresult = new LoadResult(HttpClient.request(baseactivity, s1, 0, true, false).getJsonObject("StatusInfo"));
            // Only a failed status is reported, through the view's handler. Success shows nothing
            // here, and exceptions are only printed.
            if (!loadresult.success)
            {
                WeShopLoginView.getHandler(owner.view).post(new SendCodeResultRunnable(this, loadresult));
                return;
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
