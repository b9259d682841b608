/*
 * Marks the finish page's activity with result 1 when the back key is pressed; the activity is not
 * finished here.
 */
package unnamed;

import android.view.KeyEvent;

import com.zenvevan.www.client1305663.view.WeShopFinishView;

public final class FinishBackKeyListener
    implements KeyListener
{

    private WeShopFinishView view;

    public FinishBackKeyListener(WeShopFinishView view)
    {
        this.view = view;
    }

    @Override
    public final void onKeyDown(int keyCode)
    {
        // Only the back key sets result 1 on the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            WeShopFinishView.getActivity(view).setResult(1);
        }
    }
}
