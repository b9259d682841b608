/*
 * Each tap shows or hides the content page's toolbar by calling the view's toggleToolbar.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.ContentShowView;

public final class FullscreenToggleClickListener implements View.OnClickListener {

	//Fields
	private ContentShowView view;
	
	//Methods
	public FullscreenToggleClickListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {		
		view.toggleToolbar();
		return;
	}
}
