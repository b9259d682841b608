/*
 * On exit, sets result code 1 on the finish view's activity, which the activity that started it
 * for a result then receives.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopFinishView;

public final class FinishCallback
    implements ExitListener
{

    private WeShopFinishView view;

    public FinishCallback(WeShopFinishView view)
    {
        this.view = view;
    }

    @Override
    public final void onExit()
    {
        WeShopFinishView.getActivity(view).setResult(1);
    }
}
