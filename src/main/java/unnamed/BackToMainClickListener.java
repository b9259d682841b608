/*
 * Returns to the main activity when tapped on the finish view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.main;
import com.zenvevan.www.client1305663.view.WeShopFinishView;

public final class BackToMainClickListener
    implements android.view.View.OnClickListener
{

    private WeShopFinishView view;

    public BackToMainClickListener(WeShopFinishView weshopfinishview)
    {
        view = weshopfinishview;
    }

    @Override
    public final void onClick(View view1)
    {
        Intent intent = new Intent(WeShopFinishView.getActivity(view), main.class);
        // CLEAR_TOP finishes the activities above an existing main instance in the task, and
        // SINGLE_TOP lets that instance receive the Intent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(view).startActivity(intent);
    }
}
