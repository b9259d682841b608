/*
 * A click hides the soft keyboard from the code input's window and then starts PhoneLoginRunnable
 * on a new thread, which reads the inputs through this listener's view.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopLoginView;

public final class PhoneLoginClickListener
    implements android.view.View.OnClickListener
{

    final WeShopLoginView view;

    public PhoneLoginClickListener(WeShopLoginView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        WeShopLoginView.getInputManager(view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(view).getWindowToken(), 0);
        (new Thread(new PhoneLoginRunnable(this))).start();
    }
}
