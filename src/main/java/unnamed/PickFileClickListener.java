/*
 * Opens the file list screen for a form's file field, with isExtends set to true. The chosen file
 * comes back to the view's activity through onActivityResult under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.FileListActivity;
import com.zenvevan.www.client1305663.view.ActionView;

public final class PickFileClickListener implements View.OnClickListener {
    private ActionView view;

    public PickFileClickListener(ActionView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(v.getContext(), FileListActivity.class);
        intent.putExtra("isExtends", true);
        ActionView.getActivity(view).startActivityForResult(intent, 3);
    }
}
