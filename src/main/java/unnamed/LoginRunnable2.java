package unnamed;

import java.net.URLEncoder;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.MyApplication;
import com.zenvevan.www.client1305663.view.WeShopLoginView;

/**
 * Logs in with phone and code on a worker thread and posts the outcome to the view's handler.
 */
final class LoginRunnable2
    implements Runnable
{

    final LoginClickListener3 owner;

    LoginRunnable2(LoginClickListener3 loginclicklistener3)
    {
        owner = loginclicklistener3;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity baseactivity = WeShopLoginView.getActivity(owner.view);
            String s = WeShopLoginView.getPhoneInput(owner.view).getText().toString();
            String s1 = WeShopLoginView.getCodeInput(owner.view).getText().toString();
            String s2 = (new StringBuilder()).append(ServerConfig.baseUrl(baseactivity, "")).append("/weshop/login/WsUserLoginByPhone.").append(ServerConfig.pageExt).append("?phone=").append(URLEncoder.encode(s, "UTF-8")).append("&code=").append(URLEncoder.encode(s1, "UTF-8")).append(ServerConfig.commonParams(baseactivity)).toString();
            LoginResult3 loginresult3 = new LoginResult3(HttpClient.request(baseactivity, s2, 0, true, false));
            if (loginresult3.status.success)
            {
                // The global userInfo, the logged-in flag and the login string that identifies the
                // user in later requests are set on this worker thread before the success message
                // is posted.
                MyApplication.userInfo = loginresult3.userInfo;
                MyApplication.isLoggedIn = true;
                ServerConfig.loginStr = loginresult3.loginStr;
                WeShopLoginView.getHandler(owner.view).post(new LoginSuccessRunnable(this, loginresult3));
                return;
            } else
            {
                // A failed status posts LoginResultRunnable. Exceptions are only printed, so no
                // message appears for them.
                WeShopLoginView.getHandler(owner.view).post(new LoginResultRunnable(this, loginresult3));
                return;
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
