/*
 * Validates the phone number field on tap and, when it has exactly 11 characters, starts
 * SendCodeRunnable on a new thread together with ResendCountdownTask started from 60.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.zenvevan.www.client1305663.view.WeShopLoginView;

public final class SendCodeClickListener
    implements android.view.View.OnClickListener
{

    final WeShopLoginView view;

    public SendCodeClickListener(WeShopLoginView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        if (WeShopLoginView.getPhoneInput(view).getText().length() == 0)
        {
            Toast.makeText(WeShopLoginView.getActivity(view), com.zenvevan.www.client1305663.R.string.shoperror3, Toast.LENGTH_LONG).show();
            return;
        }
        // Only the length is checked: ten characters give shoperror4, while any 11 characters
        // pass.
        if (WeShopLoginView.getPhoneInput(view).getText().length() != 11)
        {
            Toast.makeText(WeShopLoginView.getActivity(view), com.zenvevan.www.client1305663.R.string.shoperror4, Toast.LENGTH_LONG).show();
            return;
        } else
        {
            (new Thread(new SendCodeRunnable(this))).start();
            (new ResendCountdownTask(view)).execute(new Integer[] {
                Integer.valueOf(60)
            });
            return;
        }
    }
}
