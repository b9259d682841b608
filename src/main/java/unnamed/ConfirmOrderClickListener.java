/*
 * When tapped, runs MyOrderLoadTask on the finish view's activity with a new ActionItem of type
 * 232 whose keepHistory is false; the remaining task arguments are 0 and null.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopFinishView;

public final class ConfirmOrderClickListener
    implements android.view.View.OnClickListener
{

    private WeShopFinishView view;

    public ConfirmOrderClickListener(WeShopFinishView weshopfinishview)
    {
        view = weshopfinishview;
    }

    @Override
    public final void onClick(View view1)
    {
        ActionItem ec1 = new ActionItem();
        ec1.type = 232;
        ec1.keepHistory = false;
        (new MyOrderLoadTask(WeShopFinishView.getActivity(view), ec1, 0, null, null, null)).execute();
    }
}
