/*
 * Shows the login result's status message in a dialog on the login view. It is built with the
 * phone-login runnable and the result, and reaches the view through that runnable's owner.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopLoginView;

final class LoginResultRunnable implements Runnable {

    LoginResultRunnable(PhoneLoginRunnable v, PhoneLoginResult loginResult) {
        holder = v;
        result = loginResult;
    }

    @Override
    public final void run() {
        WeShopLoginView.showMessageDialog(holder.owner.view, WeShopLoginView.getActivity(holder.owner.view), result.status.message);
    }

    private PhoneLoginRunnable holder;
    private PhoneLoginResult result;
}
