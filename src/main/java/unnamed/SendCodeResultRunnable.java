/*
 * Shows the message of a failed send-code status through WeShopLoginView.showMessage;
 * SendCodeRunnable posts it to the login view's handler only when the status reports no success.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopLoginView;

final class SendCodeResultRunnable
    implements Runnable
{

    private SendCodeRunnable runner;
    private LoadResult response;

    SendCodeResultRunnable(SendCodeRunnable runner, LoadResult response)
    {
        this.runner = runner;
        this.response = response;
    }

    @Override
    public final void run()
    {
        WeShopLoginView.showMessage(runner.owner.view, WeShopLoginView.getActivity(runner.owner.view), response.message);
    }
}
