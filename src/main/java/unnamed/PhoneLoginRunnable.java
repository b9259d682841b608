package unnamed;

import java.net.URLEncoder;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.MyApplication;
import com.zenvevan.www.client1305663.view.WeShopLoginView;

/**
 * Logs in with phone and code on a worker thread and posts the outcome to the view's handler.
 */
final class PhoneLoginRunnable
    implements Runnable
{

    final PhoneLoginClickListener owner;

    PhoneLoginRunnable(PhoneLoginClickListener phoneLoginClickListener)
    {
        owner = phoneLoginClickListener;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity activity = WeShopLoginView.getActivity(owner.view);
            String phone = WeShopLoginView.getPhoneInput(owner.view).getText().toString();
            String code = WeShopLoginView.getCodeInput(owner.view).getText().toString();
            String url = (new StringBuilder()).append(ServerConfig.baseUrl(activity, "")).append("/weshop/login/WsUserLoginByPhone.").append(ServerConfig.pageExt).append("?phone=").append(URLEncoder.encode(phone, "UTF-8")).append("&code=").append(URLEncoder.encode(code, "UTF-8")).append(ServerConfig.commonParams(activity)).toString();
            PhoneLoginResult phoneLoginResult = new PhoneLoginResult(HttpClient.request(activity, url, 0, true, false));
            if (phoneLoginResult.status.success)
            {
                // The global userInfo, the logged-in flag and the login string that identifies the
                // user in later requests are set on this worker thread before the success message
                // is posted.
                MyApplication.userInfo = phoneLoginResult.userInfo;
                MyApplication.isLoggedIn = true;
                ServerConfig.loginStr = phoneLoginResult.loginStr;
                WeShopLoginView.getHandler(owner.view).post(new LoginSuccessRunnable(this, phoneLoginResult));
                return;
            } else
            {
                // A failed status posts LoginResultRunnable.
                WeShopLoginView.getHandler(owner.view).post(new LoginResultRunnable(this, phoneLoginResult));
                return;
            }
        }
        catch (final Exception exception)
        {
            exception.printStackTrace();
            // A failed request shows its message in the same dialog as a refused login.
            WeShopLoginView.getHandler(owner.view).post(new Runnable() {
                @Override
                public void run() {
                    WeShopLoginView.showMessageDialog(owner.view, WeShopLoginView.getActivity(owner.view), exception.getMessage());
                }
            });
        }
    }
}
