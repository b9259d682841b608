package unnamed;

import android.view.KeyEvent;

import com.zenvevan.www.client1305663.view.WeShopFinishView;

public final class FinishBackKeyListener
    implements KeyListener
{

    private WeShopFinishView view;

    public FinishBackKeyListener(WeShopFinishView weshopfinishview)
    {
        view = weshopfinishview;
    }

    @Override
    public final void onKeyDown(int i)
    {
        // Only the back key sets result 1 on the activity.
        if (i == KeyEvent.KEYCODE_BACK)
        {
            WeShopFinishView.getActivity(view).setResult(1);
        }
    }
}
