/*
 * Opens ImageViewDialogActivity from an ActionView field, starting it from the view's activity. It
 * passes the catalog entry's imageSource under SourceID, the same extra key the feed picture
 * listeners use.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewDialogActivity;
import com.zenvevan.www.client1305663.view.ActionView;

public final class SourceImageClickListener implements View.OnClickListener{
	
	private ActionView actionView;
	private CatalogEntry entry;
	
	public SourceImageClickListener(ActionView ac, CatalogEntry ca){
		actionView = ac;
		entry = ca;
	}
	
	public final void onClick(View view){
        Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", entry.imageSource);
        ActionView.getActivity(actionView).startActivity(intent);
    }
}
