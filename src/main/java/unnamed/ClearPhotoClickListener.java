/*
 * Removes the chosen photo from a form: it clears the stored URI and the displayed bitmap, then
 * hides the delete button because nothing is left to delete.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.zenvevan.www.client1305663.view.ActionView;

public final class ClearPhotoClickListener implements View.OnClickListener {
    private ActionView view;

    public ClearPhotoClickListener(ActionView view) {
        this.view = view;
    }

    public final void onClick(View v) {
    	ActionView.setPhotoUri(view, (Uri) null);
    	ActionView.getPhotoHolder(view).showImage.setImageBitmap(null);

    	ActionView.getPhotoHolder(view).deleteButton.setVisibility(View.GONE);
    }
}
