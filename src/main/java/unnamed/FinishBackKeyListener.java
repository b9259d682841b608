package unnamed;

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
        // 4 is the platform's back key code. Only that key sets result 1 on the activity.
        if (i == 4)
        {
            WeShopFinishView.getActivity(view).setResult(1);
        }
    }
}
