/*
 * Shows the status message of a phone login result through WeShopLoginView.showMessage, reaching
 * the login view through the owner of the PhoneLoginRunnable.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopLoginView;

final class LoginSuccessRunnable
    implements Runnable
{

    private PhoneLoginRunnable runner;
    private PhoneLoginResult response;

    LoginSuccessRunnable(PhoneLoginRunnable phoneLoginRunnable, PhoneLoginResult phoneLoginResult)
    {
        runner = phoneLoginRunnable;
        response = phoneLoginResult;
    }

    @Override
    public final void run()
    {
        WeShopLoginView.showMessage(runner.owner.view, WeShopLoginView.getActivity(runner.owner.view), response.status.message);
    }
}
