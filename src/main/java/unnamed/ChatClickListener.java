/*
 * Runs MessageHistoryLoadTask for the given user id when tapped, with an ActionItem of type 240
 * that does not keep history.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopFinishView;

public final class ChatClickListener
    implements android.view.View.OnClickListener
{

    private long uid;
    private WeShopFinishView view;

    public ChatClickListener(WeShopFinishView weshopfinishview, long l)
    {
        view = weshopfinishview;
        uid = l;
    }

    @Override
    public final void onClick(View view1)
    {
        ActionItem ec1 = new ActionItem();
        ec1.type = 240;
        // For uid 42 the action parameter becomes "&toUID=42".
        ec1.actionParam = (new StringBuilder("&toUID=")).append(uid).toString();
        ec1.keepHistory = false;
        (new MessageHistoryLoadTask(WeShopFinishView.getActivity(view), ec1, 0, null, null, null)).execute();
    }
}
