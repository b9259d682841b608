/*
 * Click handler for the login view's register button. It builds an ActionItem with
 * MyApplication.registerActionParam and passes it to ActionLauncher together with the login view's
 * activity.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.MyApplication;
import com.zenvevan.www.client1305663.view.WeShopLoginView;

public final class ShopRegisterActionClickListener implements android.view.View.OnClickListener {

    public ShopRegisterActionClickListener(WeShopLoginView loginView) {
        view = loginView;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        // These type and code values match ShopLoginActionClickListener. Only the parameter differs between
        // the two.
        action.type = 20;
        action.code = 10;
        action.actionParam = MyApplication.registerActionParam;
        ActionLauncher.launch(WeShopLoginView.getActivity(view), action, null);
    }

    /**
     * Used only to reach the activity that launches the action.
     */
    private WeShopLoginView view;
}
