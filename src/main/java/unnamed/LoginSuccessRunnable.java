package unnamed;

import com.zenvevan.www.client1305663.view.WeShopLoginView;

/**
 * Shows the status message of a successful login, running on the handler's thread.
 */
final class LoginSuccessRunnable
    implements Runnable
{

    private LoginRunnable2 runner;
    private LoginResult3 response;

    LoginSuccessRunnable(LoginRunnable2 loginrunnable2, LoginResult3 loginresult3)
    {
        runner = loginrunnable2;
        response = loginresult3;
    }

    @Override
    public final void run()
    {
        WeShopLoginView.showMessage(runner.owner.view, WeShopLoginView.getActivity(runner.owner.view), response.status.message);
    }
}
