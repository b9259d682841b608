/*
 * Resets an image field of a form: it forgets the chosen photo URI and swaps the chosen-image view
 * back out for the choosers, so a new picture can be picked.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.zenvevan.www.client1305663.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {
    private ActionView view;

    public ClearImageClickListener(ActionView view) {
        this.view = view;
    }

    public final void onClick(View v) {
    	ActionView.setPhotoUri(view, (Uri) null);

    	ActionView.getChoosersView(view).setVisibility(View.VISIBLE);
        ActionView.getChosenView(view).setVisibility(View.GONE);
    }
}
